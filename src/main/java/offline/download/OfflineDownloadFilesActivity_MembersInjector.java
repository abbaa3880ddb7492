package offline.download;

import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter on an OfflineDownloadFilesActivity instance.
 */
public final class OfflineDownloadFilesActivity_MembersInjector
        implements MembersInjector<OfflineDownloadFilesActivity> {


    /**
     * Writes the field directly, so the field must stay non-private.
     */
    public static void injectPresenter(OfflineDownloadFilesActivity instance,
                                OfflineDownloadMvp<OfflineDownloadView> presenter) {
        instance.presenter = presenter;
    }
}
