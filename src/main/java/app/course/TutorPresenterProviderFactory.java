/*
 * Builds CouponViewModel objects from providers for an api service, a composite disposable, a
 * scheduler provider and a BaseActivity2. get asks each of the four providers for a value on every
 * call and hands the values to newInstance. create builds the factory itself. The parameters
 * follow the order api, disposable, schedulers, activity, which differs from the presenter
 * factories that put schedulers second.
 */
package app.course;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import co.valmera.app.ui.base.BaseActivity2;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TutorPresenterProviderFactory
    implements Provider<CouponViewModel> {

  public final Provider<DelegatingApiService> apiProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseActivity2>baseProvider;

  public TutorPresenterProviderFactory( Provider<DelegatingApiService>apiProvider,
      Provider<CompositeDisposable>disposableProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseActivity2>baseProvider) {

    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public CouponViewModel get() {

    return newInstance(apiProvider.get(), disposableProvider.get(),schedulerProvider.get(), baseProvider.get());
    }

  public static TutorPresenterProviderFactory create(Provider<DelegatingApiService>apiProvider,
      Provider<CompositeDisposable>disposableProvider, Provider<SchedulerProvider>schedulerProvider,
      Provider<BaseActivity2>baseProvider) {

    return new TutorPresenterProviderFactory(apiProvider, disposableProvider,schedulerProvider,baseProvider);
    }

  /**
   * Builds the coupon view model straight from ready values. They are passed to the constructor in
   * the order api service, disposable, schedulers, activity.
   */
  public static CouponViewModel newInstance(DelegatingApiService apiService,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider,
      BaseActivity2 activity2) {

    return new CouponViewModel(apiService, disposable, schedulerProvider, activity2);
    }

}
