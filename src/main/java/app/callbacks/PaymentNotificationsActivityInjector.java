package app.callbacks;

import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;

import dagger.MembersInjector;

/**
 * Sets the presenter field on the activity; callers supply the presenter already built.
 */
public final class PaymentNotificationsActivityInjector implements MembersInjector<PaymentNotificationsActivity> {
  public static void injectPresenter(PaymentNotificationsActivity paymentNotificationsActivity,
      PaymentNotificationsView<SectionActionListener> presenter) {
    // Overwrites any presenter already assigned to this activity.
    paymentNotificationsActivity.presenter = presenter;
  }
}
