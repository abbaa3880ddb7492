package app.notification.inject;

import co.valmera.app.ui.common.notifications.details.NotificationDetailActivity;

import dagger.MembersInjector;

public final class NotificationDetailActivityMembersInjector
    implements MembersInjector<NotificationDetailActivity> {

  public static void injectPresenter(NotificationDetailActivity instance,
      NotificationDeletePresenter<NotificationDeleteView> presenter) {
    // Assigns the field directly, so the activity must expose it as non-private and this must run
    // before the presenter is used.
    instance.presenter = presenter;
  }
}
