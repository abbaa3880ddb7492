package offline.download;

import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter on an OfflineDownloadActivity instance.
 */
public final class OfflineDownloadActivity_MembersInjector
        implements MembersInjector<OfflineDownloadActivity> {


    /**
     * Writes the field directly, so the field must stay non-private.
     */
    public static void injectPresenter(OfflineDownloadActivity instance,
                                OfflineDownloadMvp<OfflineDownloadView> presenter) {
        instance.presenter = presenter;
    }
}
