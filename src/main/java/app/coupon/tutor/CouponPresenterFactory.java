/*
 * Builds CouponListPresenter objects from three providers. get resolves the API service, the
 * SchedulerProvider and the CompositeDisposable, in that order, and passes them to newInstance,
 * which constructs a new presenter on every call.
 */
package app.coupon.tutor;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class CouponPresenterFactory<V extends CouponListView> implements Provider<CouponListPresenter<V>> {
  public final Provider<DelegatingApiService> apiProvider;

  /**
   * Supplies the SchedulerProvider, which the presenter takes as its second constructor argument.
   */
  public final Provider<SchedulerProvider> analyticsProvider;

  /**
   * Supplies the CompositeDisposable, which the presenter takes as its third constructor argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CouponListPresenter<V> get() {
    // Every call pulls from all three providers, so each presenter gets whatever those providers
    // hand out at that moment.
    return newInstance(apiProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }

  public static <V extends CouponListView> CouponPresenterFactory<V> create(
      Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new CouponPresenterFactory<V>(apiProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * Builds a presenter straight from values the caller has already resolved, skipping the
   * providers.
   */
  public static <V extends CouponListView> CouponListPresenter<V> newInstance(
      DelegatingApiService dependency, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CouponListPresenter<V>(dependency, schedulerProvider, compositeDisposable);
  }
}
