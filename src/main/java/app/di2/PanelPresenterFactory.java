package app.di2;

import panel.PanelPresenter;
import panel.PanelPresenterContract;
import panel.PanelView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds PanelPresenterContract to PanelPresenter through providePresenter61.
 */
public final class PanelPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<PanelPresenter<PanelView>> provider;

    public PanelPresenterFactory(ActivityModule module, Provider<PanelPresenter<PanelView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PanelPresenterFactory create(ActivityModule module, Provider<PanelPresenter<PanelView>> provider) {
        return new PanelPresenterFactory(module, provider);
    }

    public static PanelPresenterContract<PanelView> providePanelPresenter(ActivityModule module, PanelPresenter<PanelView> presenter) {
        // A null module result fails at this check.
        return Preconditions.checkNotNull(module.providePresenter61(presenter));
    }

    @Override
    public PanelPresenterContract<PanelView> get() {
        // The provider is asked again on every call, and nothing is cached here.
        return providePanelPresenter(this.module, this.provider.get());
    }
}
