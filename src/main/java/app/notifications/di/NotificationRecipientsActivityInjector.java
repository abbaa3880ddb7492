package app.notifications.di;

import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;

import dagger.MembersInjector;

public final class NotificationRecipientsActivityInjector implements MembersInjector<NotificationRecipientsActivity> {
   /**
    * Assigns the presenter field directly; the activity must not read it before this runs.
    */
   public static void injectPresenter(NotificationRecipientsActivity activity, NotificationRecipientsPresenter<NotificationRecipientsView> presenter) {
      activity.presenter = presenter;
   }
}
