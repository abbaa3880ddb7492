package app.di2;

import enquiry.EnquiryPresenter;
import enquiry.EnquiryPresenterContract;
import enquiry.EnquiryView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds EnquiryPresenterContract to the EnquiryPresenter given by the wrapped provider, via
 * providePresenter117.
 */
public final class EnquiryPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<EnquiryPresenter<EnquiryView>> provider;

    public EnquiryPresenterFactory(ActivityModule module, Provider<EnquiryPresenter<EnquiryView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EnquiryPresenterFactory create(ActivityModule module, Provider<EnquiryPresenter<EnquiryView>> provider) {
        return new EnquiryPresenterFactory(module, provider);
    }

    public static EnquiryPresenterContract<EnquiryView> provideEnquiryPresenter(ActivityModule module, EnquiryPresenter<EnquiryView> presenter) {
        // A null from the module fails at this check instead of being injected.
        return Preconditions.checkNotNull(module.provideEnquiryPresenterContract(presenter));
    }

    @Override
    public EnquiryPresenterContract<EnquiryView> get() {
        // The presenter is fetched on every call, and no instance is cached here.
        return provideEnquiryPresenter(this.module, this.provider.get());
    }
}
