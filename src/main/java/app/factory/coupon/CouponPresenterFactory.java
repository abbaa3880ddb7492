/*
 * Supplies CouponUsagePresenter instances to injection. Each get() pulls an api service, a
 * scheduler provider and a CompositeDisposable from the three stored providers and hands them to
 * newPresenter, which calls the presenter constructor. The static create and newPresenter give the
 * same results without an existing factory. V only types the returned presenter and is not checked
 * at runtime.
 */
package app.factory.coupon;

import io.reactivex.disposables.CompositeDisposable;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;
import couponusage.CouponUsagePresenter;

/**
 * Provider that returns a fresh CouponUsagePresenter per get(), typed to the requested view holder.
 */
public final class CouponPresenterFactory<V extends CouponUsage> implements Provider {
    public final Provider<DelegatingApiService> apiService;
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<SchedulerProvider> rxSchedulerProvider;

    /**
     * Parameters come in api, scheduler, disposable order, not field order; swapping the last two
     * would not compile since their provider types differ.
     */
    public CouponPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.rxSchedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    public static <V extends CouponUsage> CouponPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new CouponPresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends CouponUsage> CouponUsagePresenter<V> newPresenter(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CouponUsagePresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public CouponUsagePresenter<V> get() {
        return newPresenter(this.apiService.get(), this.rxSchedulerProvider.get(), this.compositeDisposable.get());
    }
}
