/*
 * Fills the presenter field of PayFeeActivity: injectMembers takes one PaymentContract from the
 * provider and injectPresenter assigns it to the activity's A2 field.
 */
package app.payfee.di;

import co.valmera.app.ui.student.payfee.PayFeeActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PayFeeActivityInjector implements MembersInjector<PayFeeActivity> {
  private final Provider<PaymentContract<PaymentView>> presenterProvider;

  public PayFeeActivityInjector(Provider<PaymentContract<PaymentView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayFeeActivity instance) {
    // Each injection calls get() again, so instance sharing depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PayFeeActivity instance,
      PaymentContract<PaymentView> presenter) {
    instance.A2 = presenter;
  }
}
