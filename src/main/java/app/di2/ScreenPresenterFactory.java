package app.di2;

import screen.ScreenPresenter;
import screen.ScreenContract;
import screen.ScreenView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds ScreenContract to ScreenPresenter through provideScreenContract.
 */
public final class ScreenPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ScreenPresenter<ScreenView>> provider;

    public ScreenPresenterFactory(ActivityModule module, Provider<ScreenPresenter<ScreenView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ScreenPresenterFactory create(ActivityModule module, Provider<ScreenPresenter<ScreenView>> provider) {
        return new ScreenPresenterFactory(module, provider);
    }

    public static ScreenContract<ScreenView> provideScreenPresenter(ActivityModule module, ScreenPresenter<ScreenView> presenter) {
        // A null from the module is caught here instead of being injected.
        return Preconditions.checkNotNull(module.provideScreenContract(presenter));
    }

    @Override
    public ScreenContract<ScreenView> get() {
        // A fresh fetch from the provider happens on each call, with no caching in this class.
        return provideScreenPresenter(this.module, this.provider.get());
    }
}
