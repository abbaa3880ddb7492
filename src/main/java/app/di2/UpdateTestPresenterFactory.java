/*
 * Provides the UpdateTestMvpPresenter for UpdateTestMvpView. The wrapped provider supplies an
 * UpdateTestPresenter, and ActivityModule.provideUpdateTestMvpPresenter maps it to the interface.
 */
package app.di2;

import app.tests.UpdateTestMvpPresenter;
import app.tests.UpdateTestMvpView;
import app.tests.UpdateTestPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UpdateTestPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<UpdateTestPresenter<UpdateTestMvpView>> provider;

    public UpdateTestPresenterFactory(ActivityModule module, Provider<UpdateTestPresenter<UpdateTestMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UpdateTestPresenterFactory create(ActivityModule module, Provider<UpdateTestPresenter<UpdateTestMvpView>> provider) {
        return new UpdateTestPresenterFactory(module, provider);
    }

    /**
     * checkNotNull throws NullPointerException if the module returns null.
     */
    public static UpdateTestMvpPresenter<UpdateTestMvpView> provideUpdateTestPresenter(ActivityModule module, UpdateTestPresenter<UpdateTestMvpView> presenter) {
        return Preconditions.checkNotNull(module.provideUpdateTestMvpPresenter(presenter));
    }

    /**
     * The raw Provider lets get() return UpdateTestMvpPresenter instead of Object. Each call asks
     * the provider again.
     */
    @Override
    public UpdateTestMvpPresenter<UpdateTestMvpView> get() {
        return provideUpdateTestPresenter(this.module, this.provider.get());
    }
}
