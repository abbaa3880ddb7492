package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import screen.ScreenContract;
import screen.ScreenPresenter;
import screen.ScreenView;

/**
 * Binds ScreenContract by passing a ScreenPresenter to ActivityModule.provideScreenContract. The
 * factory keeps no instance between calls.
 */
public final class ProvisionFactoryThirty implements Provider<ScreenContract<ScreenView>> {
    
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
     * Static helper used by components. A null from provideScreenContract is rejected with a
     * NullPointerException.
     */
    public static ScreenContract<ScreenView> provide(ActivityModule module, ScreenPresenter<ScreenView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideScreenContract(presenter));
    }

    @Override
    public ScreenContract<ScreenView> get() {
        // Each call fetches from the provider again.
        return provide(component, provider.get());
    }
}
