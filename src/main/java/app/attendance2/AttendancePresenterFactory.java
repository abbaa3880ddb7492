/*
 * Builds AttendancePresenter instances for dependency injection. get pulls a DelegatingApiService,
 * a SchedulerProvider and a CompositeDisposable from the three stored providers and hands them to
 * newInstance. Each call therefore yields a new presenter built from whatever those providers
 * return at that moment. create wraps the providers in a factory, and newInstance can be called
 * directly when the three values are already at hand.
 */
package app.attendance2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class AttendancePresenterFactory<V extends MessageView>
        implements Provider<AttendancePresenter<V>> {

    public AttendancePresenterFactory(
            Provider<DelegatingApiService> provider,
            Provider<SchedulerProvider> provider2,
            Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.rxSchedulerProvider = provider2;
        this.errorHandlerProvider = provider3;
    }

    @Override
    public AttendancePresenter<V> get() {
        return newInstance(
                dataManagerProvider.get(), rxSchedulerProvider.get(), errorHandlerProvider.get());
    }

    /**
     * Set once by the constructor; only get reads them.
     */
    private final Provider<DelegatingApiService> dataManagerProvider;
    private final Provider<SchedulerProvider> rxSchedulerProvider;
    private final Provider<CompositeDisposable> errorHandlerProvider;

    public static <V extends MessageView>
    AttendancePresenterFactory<V> create(
            Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> rxSchedulerProvider,
            Provider<CompositeDisposable> errorHandlerProvider) {
        return new AttendancePresenterFactory<V>(
                dataManagerProvider, rxSchedulerProvider, errorHandlerProvider);
    }

    public static <V extends MessageView>
    AttendancePresenter<V> newInstance(
            DelegatingApiService dataManager,
            SchedulerProvider rxScheduler,
            CompositeDisposable errorHandler) {
        return new AttendancePresenter<V>(dataManager, rxScheduler, errorHandler);
    }
}
