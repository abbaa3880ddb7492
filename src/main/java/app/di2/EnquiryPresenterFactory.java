/*
 * Each get() takes an EnquiryFormPresenter from the provider and hands it, together with the
 * ActivityModule given at construction, to the static method. That method's checked result is
 * returned as the EnquiryContract for EnquiryFormView.
 */
package app.di2;

import enquiryform.EnquiryFormPresenter;
import enquiryform.EnquiryContract;
import enquiryform.EnquiryFormView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds EnquiryContract to the EnquiryFormPresenter given by the wrapped provider, via
 * provideEnquiryContract.
 */
public final class EnquiryPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<EnquiryFormPresenter<EnquiryFormView>> provider;

    public EnquiryPresenterFactory(ActivityModule module, Provider<EnquiryFormPresenter<EnquiryFormView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static EnquiryPresenterFactory create(ActivityModule module, Provider<EnquiryFormPresenter<EnquiryFormView>> provider) {
        return new EnquiryPresenterFactory(module, provider);
    }

    /**
     * Can be called without a factory instance when the presenter is already at hand. checkNotNull
     * throws NullPointerException if the module returns null.
     */
    public static EnquiryContract<EnquiryFormView> provideEnquiryPresenter(ActivityModule module, EnquiryFormPresenter<EnquiryFormView> presenter) {
        return Preconditions.checkNotNull(module.provideEnquiryContract(presenter));
    }

    @Override
    public EnquiryContract<EnquiryFormView> get() {
        return provideEnquiryPresenter(this.module, this.provider.get());
    }
}
