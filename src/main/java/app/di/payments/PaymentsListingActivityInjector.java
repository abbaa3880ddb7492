/*
 * Sets PaymentsListingActivity's presenter field, asking the provider for one presenter on each
 * injectMembers call. The static injectPresenter does the same assignment for a presenter the
 * caller already holds, so the instance and static paths always produce the same field state.
 */
package app.di.payments;

import co.valmera.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.base.inject.PaymentsPresenter;
import app.base.inject.PaymentsView;

public final class PaymentsListingActivityInjector implements MembersInjector<PaymentsListingActivity> {
    private final Provider<PaymentsPresenter<PaymentsView>> presenterProvider;

    public PaymentsListingActivityInjector(Provider<PaymentsPresenter<PaymentsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentsListingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(PaymentsListingActivity target, PaymentsPresenter<PaymentsView> presenter) {
        target.presenter = presenter;
    }
}
