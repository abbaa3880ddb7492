/*
 * Factory that builds a CallbackRequestViewModel from five providers: API service, disposable
 * container, scheduler provider, base activity and utilities. get reads each provider once and
 * hands the values to the static newInstance, so every call creates a new view model. create wraps
 * the five providers in a new factory for callers that hold providers rather than ready values.
 */
package app.galdetor;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import app.constants.AppUtils2;

import co.valmera.app.ui.base.BaseActivity2;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentNotificationsViewFactory implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseActivity2> baseViewProvider;

  public final Provider<AppUtils2> appUtilsProvider;

  public PaymentNotificationsViewFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseViewProvider,
      Provider<AppUtils2> appUtilsProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public CallbackRequestViewModel get() {
    // Providers are read in the order the constructor received them, which matches the parameter
    // order of newInstance.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get(), appUtilsProvider.get());
  }

  public static PaymentNotificationsViewFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseViewProvider,
      Provider<AppUtils2> appUtilsProvider) {
    return new PaymentNotificationsViewFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider, appUtilsProvider);
  }

  public static CallbackRequestViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseActivity2 baseView, AppUtils2 appUtils) {
    // No instance is cached here, so a caller that needs one shared view model must keep the
    // returned object itself.
    return new CallbackRequestViewModel(dataManager, compositeDisposable, schedulerProvider, baseView, appUtils);
  }
}
