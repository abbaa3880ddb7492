/*
 * Provides a FeePresenter for FeeTransactionsView. get() takes a PaymentsPresenter from the
 * provider and passes it to ActivityModule.provideFeePresenter through the static method.
 */
package app.di2;

import fee.ui.FeePresenter;
import fee.ui.FeeTransactionsView;
import fee.ui.PaymentsPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PaymentsPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<PaymentsPresenter<FeeTransactionsView>> provider;

    public PaymentsPresenterFactory(ActivityModule module, Provider<PaymentsPresenter<FeeTransactionsView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PaymentsPresenterFactory create(ActivityModule module, Provider<PaymentsPresenter<FeeTransactionsView>> provider) {
        return new PaymentsPresenterFactory(module, provider);
    }

    /**
     * Returns the FeePresenter type rather than PaymentsPresenter. A null from the module throws
     * NullPointerException through checkNotNull.
     */
    public static FeePresenter<FeeTransactionsView> providePaymentsPresenter(ActivityModule module, PaymentsPresenter<FeeTransactionsView> presenter) {
        return Preconditions.checkNotNull(module.provideFeePresenter(presenter));
    }

    @Override
    public FeePresenter<FeeTransactionsView> get() {
        return providePaymentsPresenter(this.module, this.provider.get());
    }
}
