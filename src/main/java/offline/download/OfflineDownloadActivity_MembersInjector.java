/*
 * Fills an OfflineDownloadActivity's presenter field with an
 * OfflineDownloadMvp<OfflineDownloadView> obtained from its provider. injectMembers asks the
 * provider for a value each time it runs, then delegates to the static injectPresenter, which
 * performs the plain assignment and can also be used on its own.
 */
package offline.download;

import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class OfflineDownloadActivity_MembersInjector
        implements MembersInjector<OfflineDownloadActivity> {
    private final Provider<OfflineDownloadMvp<OfflineDownloadView>> presenterProvider;

    public OfflineDownloadActivity_MembersInjector(Provider<OfflineDownloadMvp<OfflineDownloadView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OfflineDownloadActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }



    public static void injectPresenter(OfflineDownloadActivity instance,
                                OfflineDownloadMvp<OfflineDownloadView> presenter) {
        instance.presenter = presenter;
    }
}
