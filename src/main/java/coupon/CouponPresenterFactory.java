package coupon;

import app.data.DelegatingApiService;

import gw.a_2;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Produces PopularCoursesCardViewHolder instances, not a presenter of its own type; V only carries
 * the generic bound through.
 */
public final class CouponPresenterFactory<V extends AdvertisementCardViewHolder> implements Provider<PopularCoursesCardViewHolder<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<a_2> compositeDisposableProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PopularCoursesCardViewHolder<V> get() {
    // Argument order is data manager, schedulers, then disposables, which differs from
    // BasePresenterFactory; keep it aligned with the constructor.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AdvertisementCardViewHolder> CouponPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<a_2> compositeDisposableProvider) {
    return new CouponPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * V is inferred at the call site; nothing here checks it at runtime.
   */
  public static <V extends AdvertisementCardViewHolder> PopularCoursesCardViewHolder<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      a_2 compositeDisposable) {
    return new PopularCoursesCardViewHolder<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
