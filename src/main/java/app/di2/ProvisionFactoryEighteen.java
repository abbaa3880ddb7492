/*
 * Exposes a PerformancePresenterImpl as the PerformancePresenter binding by handing it to
 * ActivityModule.providePerformancePresenter. get() pulls the implementation from the upstream
 * provider and delegates to the static provide, which keeps no state.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.mvp.PerformancePresenter;
import app.di.mvp.PerformancePresenterImpl;
import app.di.mvp.PerformanceView;

public final class ProvisionFactoryEighteen implements Provider<PerformancePresenter<PerformanceView>> {
    
    public final ActivityModule component;
    
    public final Provider<PerformancePresenterImpl<PerformanceView>> provider;
    
    public ProvisionFactoryEighteen(ActivityModule component, Provider<PerformancePresenterImpl<PerformanceView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryEighteen create(ActivityModule module, Provider<PerformancePresenterImpl<PerformanceView>> provider) {
        return new ProvisionFactoryEighteen(module, provider);
    }

    public static PerformancePresenter<PerformanceView> provide(ActivityModule module, PerformancePresenterImpl<PerformanceView> presenter) {
        // The module's result is passed on unchanged unless it is null, in which case
        // checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePerformancePresenter(presenter));
    }

    @Override
    public PerformancePresenter<PerformanceView> get() {
        // Each call asks the upstream provider again, so whether one instance is reused depends on
        // that provider.
        return provide(component, provider.get());
    }
}
