/*
 * Builds CouponStudentsPresenter objects for dependency injection. The three providers are stored
 * at construction and queried on every get(), whose values go straight to newInstance. create is a
 * static shortcut for the constructor, and newInstance serves callers that already hold a data
 * service, scheduler provider and CompositeDisposable.
 */
package app.coupon.students;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CouponSelectionPresenterFactory<V extends CouponStudentsViewContract> implements Provider<CouponStudentsPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public CouponSelectionPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public CouponStudentsPresenter<V> get() {
    // Every call asks each provider again, so whether presenters share dependencies depends on how
    // those providers are scoped.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkProvider.get());
  }

  public static <V extends CouponStudentsViewContract> CouponSelectionPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    return new CouponSelectionPresenterFactory<V>(dataManagerProvider, schedulerProvider, networkProvider);
  }

  public static <V extends CouponStudentsViewContract> CouponStudentsPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable networkProvider) {
    // V only fixes the presenter's type argument; the constructor arguments are the same for any
    // V.
    return new CouponStudentsPresenter<V>(dataManager, schedulerProvider, networkProvider);
  }
}
