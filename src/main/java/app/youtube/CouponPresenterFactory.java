/*
 * Creates YoutubeResourceViewModel instances from four providers: data service,
 * CompositeDisposable, scheduler provider and a BaseActivity2 context. get() reads each provider
 * once per call and forwards the values to newInstance, which calls the view model constructor.
 * create is a static form of the constructor.
 */
package app.youtube;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CouponPresenterFactory implements Provider<YoutubeResourceViewModel> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseActivity2> contextProvider;

  public CouponPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> networkProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public YoutubeResourceViewModel get() {
    // Arguments run data service, disposable, scheduler, context, unlike the other factories' data
    // service, scheduler, disposable order; the types differ, so a swapped argument fails to
    // compile.
    return newInstance(dataManagerProvider.get(), networkProvider.get(), schedulerProvider.get(), contextProvider.get());
  }

  public static CouponPresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> networkProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> contextProvider) {
    return new CouponPresenterFactory(dataManagerProvider, networkProvider, schedulerProvider, contextProvider);
  }

  public static YoutubeResourceViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable networkProvider, SchedulerProvider schedulerProvider,
      BaseActivity2 context) {
    return new YoutubeResourceViewModel(dataManager, networkProvider, schedulerProvider, context);
  }
}
