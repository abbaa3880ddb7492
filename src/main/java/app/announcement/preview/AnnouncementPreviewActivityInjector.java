package app.announcement.preview;

import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

import dagger.MembersInjector;

public final class AnnouncementPreviewActivityInjector implements MembersInjector<AnnouncementPreviewActivity> {
   /**
    * Direct field assignment; the activity sees the presenter only after this call.
    */
   public static void injectPresenter(AnnouncementPreviewActivity activity, AnnouncementPreviewPresenter<AnnouncementPreviewView> presenter) {
      activity.presenter = presenter;
   }
}
