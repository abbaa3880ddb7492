/*
 * Creates CouponPresenter objects for injection. get() resolves the data service, scheduler and
 * disposable providers once per call and passes the values, in that order, to newInstance, which
 * calls the presenter constructor. Nothing is cached, so each get() returns a new presenter;
 * create is a static shortcut for the constructor.
 */
package coupon;

import app.data.DelegatingApiService;
import coupon.presenter.CouponPresenter;
import coupon.presenter.CouponView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Produces CouponPresenter instances; V only carries the generic bound through.
 */
public final class CouponPresenterFactory<V extends CouponView> implements Provider<CouponPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CouponPresenter<V> get() {
    // Provider order here must follow newInstance's parameter order. All three providers are
    // resolved afresh on each call, so presenters share a disposable container only if that
    // provider hands out the same one.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CouponView> CouponPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CouponView> CouponPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new CouponPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
