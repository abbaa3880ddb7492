/*
 * Produces the TaxDetailsView binding from a TaxDetailsPresenter via
 * ActivityModule.provideTaxDetailsView. The static provide holds the conversion and null check, so
 * it can be called without an instance. get() supplies its inputs from the stored fields.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tax.details.TaxDetailsMvpView;
import app.tax.details.TaxDetailsPresenter;
import app.tax.details.TaxDetailsView;

public final class ProvisionFactoryFourteen implements Provider<TaxDetailsView<TaxDetailsMvpView>> {
    
    public final ActivityModule component;
    
    public final Provider<TaxDetailsPresenter<TaxDetailsMvpView>> provider;
    
    public ProvisionFactoryFourteen(ActivityModule component, Provider<TaxDetailsPresenter<TaxDetailsMvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryFourteen create(ActivityModule module, Provider<TaxDetailsPresenter<TaxDetailsMvpView>> provider) {
        return new ProvisionFactoryFourteen(module, provider);
    }

    public static TaxDetailsView<TaxDetailsMvpView> provide(ActivityModule module, TaxDetailsPresenter<TaxDetailsMvpView> presenter) {
        // If provideTaxDetailsView returns null, checkNotNullFromProvides throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTaxDetailsView(presenter));
    }

    @Override
    public TaxDetailsView<TaxDetailsMvpView> get() {
        // No result is cached, so two get() calls make two module calls.
        return provide(component, provider.get());
    }
}
