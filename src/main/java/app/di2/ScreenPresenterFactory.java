package app.di2;

import screen.ScreenPresenter;
import screen.ScreenPresenterContract;
import screen.ScreenView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds ScreenPresenterContract to ScreenPresenter through providePresenter116.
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

    public static ScreenPresenterContract<ScreenView> provideScreenPresenter(ActivityModule module, ScreenPresenter<ScreenView> presenter) {
        // A null from the module is caught here instead of being injected.
        return Preconditions.checkNotNull(module.providePresenter116(presenter));
    }

    @Override
    public ScreenPresenterContract<ScreenView> get() {
        // A fresh fetch from the provider happens on each call, with no caching in this class.
        return provideScreenPresenter(this.module, this.provider.get());
    }
}
