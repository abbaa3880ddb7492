/*
 * Supplies the EnquiryPresenterContract binding from an EnquiryPresenter in the enquiry package
 * via ActivityModule.provideEnquiryPresenterContract. get() combines the stored module with a
 * presenter fetched on each call, and nothing is cached.
 */
package app.di2;

import dagger.internal.Preconditions;
import enquiry.EnquiryPresenter;
import enquiry.EnquiryPresenterContract;
import enquiry.EnquiryView;
import javax.inject.Provider;

public final class ProvisionFactoryTwentyFour implements Provider<EnquiryPresenterContract<EnquiryView>> {
    
    public final ActivityModule component;
    
    public final Provider<EnquiryPresenter<EnquiryView>> provider;
    
    public ProvisionFactoryTwentyFour(ActivityModule component, Provider<EnquiryPresenter<EnquiryView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentyFour create(ActivityModule module, Provider<EnquiryPresenter<EnquiryView>> provider) {
        return new ProvisionFactoryTwentyFour(module, provider);
    }

    public static EnquiryPresenterContract<EnquiryView> provide(ActivityModule module, EnquiryPresenter<EnquiryView> presenter) {
        // If provideEnquiryPresenterContract returns null, a NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(module.provideEnquiryPresenterContract(presenter));
    }

    @Override
    public EnquiryPresenterContract<EnquiryView> get() {
        // A null provider passed at construction fails here at provider.get().
        return provide(component, provider.get());
    }
}
