/*
 * Creates CouponHistoryPresenter instances for any view type V that extends CouponHistoryView. The
 * factory holds three providers: the data service, the scheduler provider and the composite
 * disposable. get() pulls one value from each and forwards them in that order to newInstance,
 * which runs the presenter constructor. The static create() and newInstance() let callers build
 * the factory or a presenter without an instance.
 */
package app.di.coupon2;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.data.DelegatingApiService;

public final class CouponHistoryPresenterFactory<V extends CouponHistoryView> implements Provider<CouponHistoryPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public CouponHistoryPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends CouponHistoryView> CouponHistoryPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new CouponHistoryPresenterFactory<V>(dataManagerProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends CouponHistoryView> CouponHistoryPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // Uses new, so every call yields a separate presenter.
    return new CouponHistoryPresenter<V>(dataManager, schedulerProvider, disposable);
  }

  @Override
  public CouponHistoryPresenter<V> get() {
    // Whether the CompositeDisposable is fresh or shared depends entirely on disposableProvider,
    // because this factory adds no caching of its own.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
