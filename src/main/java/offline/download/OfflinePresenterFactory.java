/*
 * Creates OfflineDownloadPresenter objects for any view type V extending OfflineDownloadView,
 * using providers of the data service, the scheduler provider and a CompositeDisposable. get()
 * asks each provider for a value and passes the three to newInstance, which always constructs a
 * new presenter.
 */
package offline.download;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class OfflinePresenterFactory<V extends OfflineDownloadView>
        implements Provider<OfflineDownloadPresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> analyticsProvider;

    public OfflinePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                   Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Only stores the providers, so no dependency is obtained until get() runs.
     */
    public static <V extends OfflineDownloadView> OfflinePresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new OfflinePresenterFactory<>(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Builds a presenter from ready dependencies; the CompositeDisposable becomes the presenter's
     * third constructor argument, and the providers are not involved.
     */
    public static <V extends OfflineDownloadView> OfflineDownloadPresenter<V> newInstance(
            DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new OfflineDownloadPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public OfflineDownloadPresenter<V> get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
