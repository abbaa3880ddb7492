/*
 * Dagger members injector that fills the presenter field of a payment notifications activity,
 * either through injectMembers, which asks its provider for a presenter, or through the static
 * injectPresenter, which assigns one the caller already holds.
 */
package app.callbacks;

import co.valmera.app.ui.tutor.feemanagement.settings.notifications.PaymentNotificationsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PaymentNotificationsActivityInjector implements MembersInjector<PaymentNotificationsActivity> {
  private final Provider<PaymentNotificationsView<SectionActionListener>> presenterProvider;

  public PaymentNotificationsActivityInjector(Provider<PaymentNotificationsView<SectionActionListener>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentNotificationsActivity instance) {
    // The provider is asked again on every injection rather than once in the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentNotificationsActivity paymentNotificationsActivity,
      PaymentNotificationsView<SectionActionListener> presenter) {
    paymentNotificationsActivity.presenter = presenter;
  }
}
