/*
 * Puts a notification recipients presenter into NotificationRecipientsActivity, fetching one from
 * the provider each time injectMembers runs.
 */
package app.notifications.di;

import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class NotificationRecipientsActivityInjector implements MembersInjector<NotificationRecipientsActivity> {
    private final Provider<NotificationRecipientsPresenter<NotificationRecipientsView>> presenterProvider;

    public NotificationRecipientsActivityInjector(Provider<NotificationRecipientsPresenter<NotificationRecipientsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NotificationRecipientsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   /**
    * Assigns the field directly. The activity lives in another package, so the field has to be
    * public, and a second call replaces the first presenter.
    */
   public static void injectPresenter(NotificationRecipientsActivity activity, NotificationRecipientsPresenter<NotificationRecipientsView> presenter) {
      activity.presenter = presenter;
   }
}
