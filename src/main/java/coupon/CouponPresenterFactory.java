package coupon;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Produces PopularCoursesCardViewHolder instances, not a presenter of its own type; V only carries
 * the generic bound through.
 */
public final class CouponPresenterFactory<V extends AdvertisementCardViewHolder> implements Provider<PopularCoursesCardViewHolder<V>> {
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
  public PopularCoursesCardViewHolder<V> get() {
    // Argument order is data manager, schedulers, then disposables, which differs from
    // BasePresenterFactory; keep it aligned with the constructor.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AdvertisementCardViewHolder> CouponPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * V is inferred at the call site; nothing here checks it at runtime.
   */
  public static <V extends AdvertisementCardViewHolder> PopularCoursesCardViewHolder<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new PopularCoursesCardViewHolder<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
