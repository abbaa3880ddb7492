/*
 * Produces an EnquiryViewProvider for EnquiryView from an EnquiryPresenter via the module's
 * provideEnquiryViewProvider. The factory stores the module and the upstream provider. Each get
 * call fetches a presenter and runs it through provide.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.di.enquiry.EnquiryPresenter;
import app.di.enquiry.EnquiryView;
import app.di.enquiry.EnquiryViewProvider;

import dagger.internal.Preconditions;

public final class ProvideEnquiryViewProviderFactory implements Provider<EnquiryViewProvider<EnquiryView>> {
    public final ActivityModule module;

    /**
     * Supplies the EnquiryPresenter that provide receives; it is called on every get.
     */
    public final Provider<EnquiryPresenter<EnquiryView>> provider;

    public ProvideEnquiryViewProviderFactory(ActivityModule module,
                                   Provider<EnquiryPresenter<EnquiryView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideEnquiryViewProviderFactory create(ActivityModule
                                                            module,
                                                    Provider<EnquiryPresenter<EnquiryView>> provider) {
        return new ProvideEnquiryViewProviderFactory(module, provider);
    }

    public static EnquiryViewProvider<EnquiryView> provide(ActivityModule module,
                                                                   EnquiryPresenter
                                                                           <EnquiryView> presenter) {
        // If the module returns null, this throws NullPointerException instead of passing null to
        // the injection site.
        return Preconditions.checkNotNullFromProvides(module
                .provideEnquiryViewProvider(presenter));
    }
    
    @Override
    public EnquiryViewProvider<EnquiryView> get() {
        return provide(module, provider.get());
    }
}
