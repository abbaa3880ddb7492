package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import screen.ScreenMvpPresenter;
import screen.ScreenPresenter;
import screen.ScreenView;

/**
 * Binds ScreenMvpPresenter by passing a ScreenPresenter to ActivityModule.providePresenter49. The
 * factory keeps no instance between calls.
 */
public final class ProvisionFactoryThirty implements Provider<ScreenMvpPresenter<ScreenView>> {
    
    public final ActivityModule component;
    
    public final Provider<ScreenPresenter<ScreenView>> provider;
    
    public ProvisionFactoryThirty(ActivityModule component, Provider<ScreenPresenter<ScreenView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryThirty create(ActivityModule module, Provider<ScreenPresenter<ScreenView>> provider) {
        return new ProvisionFactoryThirty(module, provider);
    }

    /**
     * Static helper used by components. A null from providePresenter49 is rejected with a
     * NullPointerException.
     */
    public static ScreenMvpPresenter<ScreenView> provide(ActivityModule module, ScreenPresenter<ScreenView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter49(presenter));
    }

    @Override
    public ScreenMvpPresenter<ScreenView> get() {
        // Each call fetches from the provider again.
        return provide(component, provider.get());
    }
}
