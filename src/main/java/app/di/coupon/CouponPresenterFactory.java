/*
 * Builds CouponPresenter instances for the dependency graph. get() draws one DelegatingApiService,
 * one SchedulerProvider and one CompositeDisposable from the three stored providers and passes
 * them to newInstance, so each call yields a new presenter. create wraps the providers in a
 * factory, and newInstance builds a presenter directly from ready values without any provider.
 */
package app.di.coupon;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class CouponPresenterFactory<V extends CouponView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> errorHelperProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> errorHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHelperProvider = errorHelperProvider;
  }

  @Override
  public CouponPresenter<V> get() {
    // Providers are read in constructor order: data manager, schedulers, then the
    // CompositeDisposable held under errorHelperProvider.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), errorHelperProvider.get());
  }

  public static <V extends CouponView> CouponPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> errorHelperProvider) {
    return new CouponPresenterFactory<>(dataManagerProvider, schedulerProvider, errorHelperProvider);
  }

  public static <V extends CouponView> CouponPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable errorHelper) {
    return new CouponPresenter<>(dataManager, schedulerProvider, errorHelper);
  }
}
