/*
 * Maps a ClassTimingPresenterImpl to the ClassTimingPresenter binding by calling
 * ActivityModule.provideClassTimingPresenter. The class stores only the module and the upstream
 * provider, and get() reads both and delegates to the static provide.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.batch.timing.ClassTimingPresenter;
import app.batch.timing.ClassTimingPresenterImpl;
import app.batch.timing.ClassTimingView;

public final class ProvisionFactoryFive implements Provider<ClassTimingPresenter<ClassTimingView>> {
    
    public final ActivityModule component;
    
    public final Provider<ClassTimingPresenterImpl<ClassTimingView>> provider;
    
    public ProvisionFactoryFive(ActivityModule component, Provider<ClassTimingPresenterImpl<ClassTimingView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryFive create(ActivityModule module, Provider<ClassTimingPresenterImpl<ClassTimingView>> provider) {
        return new ProvisionFactoryFive(module, provider);
    }

    public static ClassTimingPresenter<ClassTimingView> provide(ActivityModule module, ClassTimingPresenterImpl<ClassTimingView> presenter) {
        // checkNotNullFromProvides returns the module's result unchanged, or throws a
        // NullPointerException when it is null.
        return Preconditions.checkNotNullFromProvides(module.provideClassTimingPresenter(presenter));
    }

    @Override
    public ClassTimingPresenter<ClassTimingView> get() {
        // The upstream provider is queried before the module call, so a failure there stops
        // provideClassTimingPresenter from running.
        return provide(component, provider.get());
    }
}
