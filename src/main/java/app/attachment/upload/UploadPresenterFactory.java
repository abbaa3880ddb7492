/*
 * Builds AttachmentUploadPresenter instances from three providers, one per constructor argument.
 * get() asks every provider for a value on each call and passes the three to newInstance, which
 * always constructs a new presenter.
 */
package app.attachment.upload;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class UploadPresenterFactory implements Provider<AttachmentUploadPresenter> {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable given as the presenter's third constructor argument.
     */
    public final Provider<CompositeDisposable> analyticsProvider;

    public UploadPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                  Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Equivalent to the constructor: it stores the providers without calling them, so no
     * dependency is obtained until get() runs.
     */
    public static UploadPresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
                                                Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> analyticsProvider) {
        return new UploadPresenterFactory(dataManagerProvider, schedulerProvider, analyticsProvider);
    }

    /**
     * Builds a presenter from dependencies the caller already holds, bypassing the providers.
     */
    public static AttachmentUploadPresenter newInstance(DelegatingApiService dataManager,
                                         SchedulerProvider schedulerProvider, CompositeDisposable analytics) {
        return new AttachmentUploadPresenter(dataManager, schedulerProvider, analytics);
    }

    @Override
    public AttachmentUploadPresenter get() {
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }
}
