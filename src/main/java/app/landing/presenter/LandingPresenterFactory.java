/*
 * Generic provider that constructs a new LandingPresenterImpl for view type V on every get call.
 * It pulls the api service, scheduler provider and composite disposable from their providers.
 * create wraps the three providers into a factory, and newInstance builds a presenter from ready
 * objects, so code that holds them needs no providers.
 */
package app.landing.presenter;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LandingPresenterFactory<V extends LandingView> implements Provider<LandingPresenterImpl<V>> {

    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> subscriptionsProvider;

    public LandingPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                   Provider<SchedulerProvider> schedulerProvider,
                                   Provider<CompositeDisposable> subscriptionsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    public static <V extends LandingView> LandingPresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                            Provider<SchedulerProvider> schedulerProvider,
                                                                            Provider<CompositeDisposable> subscriptionsProvider) {
        return new LandingPresenterFactory<>(apiServiceProvider, schedulerProvider, subscriptionsProvider);
    }

    public static <V extends LandingView> LandingPresenterImpl<V> newInstance(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable subscriptions) {
        return new LandingPresenterImpl<V>(apiService, schedulerProvider, subscriptions);
    }

    @Override
    public LandingPresenterImpl<V> get() {
        // Every call yields a separate presenter holding whatever instances the three providers
        // return at that moment.
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), subscriptionsProvider.get());
    }
}
