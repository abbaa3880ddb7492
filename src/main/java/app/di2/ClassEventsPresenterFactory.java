/*
 * Maps a ClassEventsPresenter to the ClassEventsPresenterContract binding for ClassEventsView, by
 * way of ActivityModule.provideClassEventsPresenterContract. get() resolves the presenter from the
 * wrapped provider on every call and then delegates to the static method.
 */
package app.di2;

import app.provider.ClassEventsPresenter;
import app.provider.ClassEventsPresenterContract;
import app.provider.ClassEventsView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ClassEventsPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ClassEventsPresenter<ClassEventsView>> provider;

    public ClassEventsPresenterFactory(ActivityModule module, Provider<ClassEventsPresenter<ClassEventsView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClassEventsPresenterFactory create(ActivityModule module, Provider<ClassEventsPresenter<ClassEventsView>> provider) {
        return new ClassEventsPresenterFactory(module, provider);
    }

    /**
     * checkNotNull turns a null module result into a NullPointerException instead of letting null
     * reach the injection target.
     */
    public static ClassEventsPresenterContract<ClassEventsView> provideClassEventsPresenter(ActivityModule module, ClassEventsPresenter<ClassEventsView> presenter) {
        return Preconditions.checkNotNull(module.provideClassEventsPresenterContract(presenter));
    }

    @Override
    public ClassEventsPresenterContract<ClassEventsView> get() {
        return provideClassEventsPresenter(this.module, this.provider.get());
    }
}
