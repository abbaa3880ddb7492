package app.payfee.di;

import co.valmera.app.ui.student.payfee.PayFeeActivity;

import dagger.MembersInjector;

/**
 * Injects the presenter by assigning the activity's field, so that field must remain accessible.
 */
public final class PayFeeActivityInjector implements MembersInjector<PayFeeActivity> {
  public static void injectPresenter(PayFeeActivity instance,
      PaymentContract<PaymentView> presenter) {
    instance.A2 = presenter;
  }
}
