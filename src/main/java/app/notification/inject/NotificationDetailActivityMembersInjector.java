/*
 * Puts a NotificationDeletePresenter into a NotificationDetailActivity's presenter field.
 * injectMembers takes a new value from the provider on each call and passes it to the static
 * injectPresenter, which can also be called directly to set a presenter the caller already has.
 */
package app.notification.inject;

import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NotificationDetailActivityMembersInjector
    implements MembersInjector<NotificationDetailActivity> {
  private final Provider<NotificationDeletePresenter<NotificationDeleteView>> presenterProvider;

  public NotificationDetailActivityMembersInjector(Provider<NotificationDeletePresenter<NotificationDeleteView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(NotificationDetailActivity instance,
      NotificationDeletePresenter<NotificationDeleteView> presenter) {
    instance.presenter = presenter;
  }
}
