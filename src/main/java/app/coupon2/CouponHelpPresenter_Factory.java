/*
 * Builds a GenericPresenter from three providers: a DelegatingApiService, a SchedulerProvider and
 * a CompositeDisposable. create wraps the providers in a factory. get pulls one value from each
 * provider and hands them to newInstance, which calls the presenter constructor directly. Each get
 * call constructs a new presenter, and nothing is cached.
 */
package app.coupon2;

import javax.inject.Provider;

import app.mvp.MvpView;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class CouponHelpPresenter_Factory<V extends MvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CouponHelpPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GenericPresenter<V> get() {
    // Values are fetched in the constructor's parameter order (data manager, schedulers,
    // disposables), and newInstance forwards them by position.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MvpView> CouponHelpPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponHelpPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static, so a presenter can be built from values already in hand without creating a factory.
   */
  public static <V extends MvpView> GenericPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new GenericPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
