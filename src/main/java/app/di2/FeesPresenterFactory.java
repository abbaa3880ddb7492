/*
 * Binds the presenter contract for FeesView. get() takes a FeesPresenter from the provider and
 * returns what ActivityModule.provideFeesPresenterContract yields for it.
 */
package app.di2;

import app.fees.presenter.FeesPresenter;
import app.fees.presenter.FeesPresenterContract;
import app.fees.presenter.FeesView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FeesPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<FeesPresenter<FeesView>> provider;

    public FeesPresenterFactory(ActivityModule module, Provider<FeesPresenter<FeesView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FeesPresenterFactory create(ActivityModule module, Provider<FeesPresenter<FeesView>> provider) {
        return new FeesPresenterFactory(module, provider);
    }

    /**
     * Throws NullPointerException through checkNotNull if the module yields null.
     */
    public static FeesPresenterContract<FeesView> provideFeesPresenter(ActivityModule module, FeesPresenter<FeesView> presenter) {
        return Preconditions.checkNotNull(module.provideFeesPresenterContract(presenter));
    }

    /**
     * The raw Provider interface lets this method return FeesPresenterContract in place of Object.
     */
    @Override
    public FeesPresenterContract<FeesView> get() {
        return provideFeesPresenter(this.module, this.provider.get());
    }
}
