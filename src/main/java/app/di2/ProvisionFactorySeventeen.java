/*
 * Produces the EnquiryMvpPresenter binding from an EnquiryPresenter via
 * ActivityModule.provideEnquiryMvpPresenter, using the enquiry2 package types. get() fetches a
 * presenter and delegates to the static provide.
 */
package app.di2;

import dagger.internal.Preconditions;
import enquiry2.EnquiryMvpPresenter;
import enquiry2.EnquiryMvpView;
import enquiry2.EnquiryPresenter;
import javax.inject.Provider;

public final class ProvisionFactorySeventeen implements Provider<EnquiryMvpPresenter<EnquiryMvpView>> {
    
    public final ActivityModule component;
    
    public final Provider<EnquiryPresenter<EnquiryMvpView>> provider;
    
    public ProvisionFactorySeventeen(ActivityModule component, Provider<EnquiryPresenter<EnquiryMvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactorySeventeen create(ActivityModule module, Provider<EnquiryPresenter<EnquiryMvpView>> provider) {
        return new ProvisionFactorySeventeen(module, provider);
    }

    public static EnquiryMvpPresenter<EnquiryMvpView> provide(ActivityModule module, EnquiryPresenter<EnquiryMvpView> presenter) {
        // The module's result is checked, and a null raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideEnquiryMvpPresenter(presenter));
    }

    @Override
    public EnquiryMvpPresenter<EnquiryMvpView> get() {
        // The upstream provider is called first, so if it throws, the module method is not
        // invoked.
        return provide(component, provider.get());
    }
}
