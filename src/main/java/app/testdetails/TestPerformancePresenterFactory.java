/*
 * Dagger factory for TestPerformancePresenter. It holds providers for the data manager, schedulers
 * and disposable container, and each get() pulls one value from each provider and constructs a
 * presenter.
 */
package app.testdetails;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class TestPerformancePresenterFactory<V extends TestPerformanceView> implements Provider {
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposable;

    public TestPerformancePresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public TestPerformancePresenter<V> get() {
        // Every call constructs a new presenter from freshly requested dependencies.
        return provideInstance(dataManager.get(), schedulerProvider.get(), compositeDisposable.get());
    }

    /**
     * Only wraps the providers without calling them, so nothing is created until get().
     */
    public static <V extends TestPerformanceView> TestPerformancePresenterFactory<V> newInstance(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new TestPerformancePresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Builds a presenter directly from dependencies the caller already holds.
     */
    public static <V extends TestPerformanceView> TestPerformancePresenter<V> provideInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new TestPerformancePresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
