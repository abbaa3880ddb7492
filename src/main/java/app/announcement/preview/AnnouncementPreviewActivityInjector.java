/*
 * Gives an announcement preview activity its presenter: injectMembers asks the provider for a
 * presenter and writes it straight into the activity's presenter field.
 */
package app.announcement.preview;

import co.valmera.app.ui.tutor.batchdetails.announcements.view.AnnouncementPreviewActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AnnouncementPreviewActivityInjector implements MembersInjector<AnnouncementPreviewActivity> {
    private final Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider;

    public AnnouncementPreviewActivityInjector(Provider<AnnouncementPreviewPresenter<AnnouncementPreviewView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AnnouncementPreviewActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   /**
    * Plain field assignment into a class from another package, so the activity's presenter field
    * has to stay public. Each call overwrites any earlier presenter.
    */
   public static void injectPresenter(AnnouncementPreviewActivity activity, AnnouncementPreviewPresenter<AnnouncementPreviewView> presenter) {
      activity.presenter = presenter;
   }
}
