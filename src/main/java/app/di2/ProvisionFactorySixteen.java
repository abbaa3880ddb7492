package app.di2;

import dagger.internal.Preconditions;
import feature.FeatureMvpPresenter;
import feature.FeaturePresenter;
import feature.FeatureView;
import javax.inject.Provider;

/**
 * Binds FeatureMvpPresenter by handing a FeaturePresenter to ActivityModule.providePresenter41. No
 * instance is retained here.
 */
public final class ProvisionFactorySixteen implements Provider<FeatureMvpPresenter<FeatureView>> {
    
    public final ActivityModule component;
    
    public final Provider<FeaturePresenter<FeatureView>> provider;
    
    public ProvisionFactorySixteen(ActivityModule component, Provider<FeaturePresenter<FeatureView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactorySixteen create(ActivityModule module, Provider<FeaturePresenter<FeatureView>> provider) {
        return new ProvisionFactorySixteen(module, provider);
    }

    /**
     * Usable by components directly. A null from providePresenter41 throws a NullPointerException.
     */
    public static FeatureMvpPresenter<FeatureView> provide(ActivityModule module, FeaturePresenter<FeatureView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter41(presenter));
    }

    @Override
    public FeatureMvpPresenter<FeatureView> get() {
        // Whether results are shared depends on the provider's scope.
        return provide(component, provider.get());
    }
}
