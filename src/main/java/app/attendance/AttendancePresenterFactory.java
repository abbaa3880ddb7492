/*
 * Builds AttendancePresenterImpl instances for dependency injection. The factory holds three
 * providers. On each get call it pulls one data service, one scheduler provider and one disposable
 * container from them and passes them to the static newInstance, which calls the presenter
 * constructor. create is a static wrapper over the constructor and takes the arguments in the same
 * order.
 */
package app.attendance;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class AttendancePresenterFactory<V extends AttendanceView> implements Provider<AttendancePresenterImpl<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public AttendancePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends AttendanceView> AttendancePresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider,
                                                                                 Provider<SchedulerProvider> schedulerProvider,
                                                                                 Provider<CompositeDisposable> compositeDisposableProvider) {
        return new AttendancePresenterFactory<>(dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }

    /**
     * Constructs a presenter directly from already resolved dependencies without touching any
     * provider; get delegates here after resolving its providers.
     */
    public static <V extends AttendanceView> AttendancePresenterImpl<V> newInstance(
            DelegatingApiService dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new AttendancePresenterImpl<>(dataManager,
                schedulerProvider,
                compositeDisposable);
    }

    /**
     * Each call asks every provider again, so whether dependencies are shared between presenters
     * depends on how those providers are bound.
     */
    @Override
    public AttendancePresenterImpl<V> get() {
        return newInstance(dataManagerProvider.get(),
                schedulerProvider.get(),
                compositeDisposableProvider.get());
    }
}
