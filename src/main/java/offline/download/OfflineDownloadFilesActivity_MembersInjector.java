/*
 * Fills an OfflineDownloadFilesActivity's presenter field with an
 * OfflineDownloadMvp<OfflineDownloadView> from its provider. Each injectMembers call takes one
 * value from the provider and hands it to the static injectPresenter, which writes the field
 * directly and can also be called without a provider.
 */
package offline.download;

import co.valmera.app.ui.common.offline.download.OfflineDownloadFilesActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class OfflineDownloadFilesActivity_MembersInjector
        implements MembersInjector<OfflineDownloadFilesActivity> {
    private final Provider<OfflineDownloadMvp<OfflineDownloadView>> presenterProvider;

    public OfflineDownloadFilesActivity_MembersInjector(Provider<OfflineDownloadMvp<OfflineDownloadView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OfflineDownloadFilesActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }



    public static void injectPresenter(OfflineDownloadFilesActivity instance,
                                OfflineDownloadMvp<OfflineDownloadView> presenter) {
        instance.presenter = presenter;
    }
}
