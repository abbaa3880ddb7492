/*
 * Generic provider that constructs a new CouponPresenter for view type V on every get call. It
 * pulls the api service, scheduler provider and composite disposable from their providers. create
 * wraps the three providers into a factory, and newInstance builds a presenter from ready objects,
 * so code that holds them needs no providers.
 */
package app.coupon;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CouponPresenterFactory<V extends CouponView> implements Provider<CouponPresenter<V>> {

    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> subscriptionsProvider;

    public CouponPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                                  Provider<SchedulerProvider> schedulerProvider,
                                  Provider<CompositeDisposable> subscriptionsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    public static <V extends CouponView> CouponPresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                                          Provider<SchedulerProvider> schedulerProvider,
                                                                          Provider<CompositeDisposable> subscriptionsProvider) {
        return new CouponPresenterFactory<>(apiServiceProvider, schedulerProvider, subscriptionsProvider);
    }

    public static <V extends CouponView> CouponPresenter<V> newInstance(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable subscriptions) {
        return new CouponPresenter<V>(apiService, schedulerProvider, subscriptions);
    }

    @Override
    public CouponPresenter<V> get() {
        // Every call yields a separate presenter holding whatever instances the three providers
        // return at that moment.
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), subscriptionsProvider.get());
    }
}
