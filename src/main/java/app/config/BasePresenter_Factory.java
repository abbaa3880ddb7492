/*
 * Constructs UserRemovalViewModel objects from four injected providers: a BaseActivity2 view, a
 * DelegatingApiService, a SchedulerProvider and an Application. create wraps the providers. get()
 * resolves each provider at call time and passes the results to newInstance, which does the
 * constructing, so each get() yields a new view model.
 */
package app.config;

import android.app.Application;

import co.valmera.app.ui.base.BaseActivity2;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class BasePresenter_Factory implements Provider {
  public final Provider<BaseActivity2> baseViewProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<Application> applicationProvider;

  public BasePresenter_Factory(Provider<BaseActivity2> baseViewProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Application> applicationProvider) {
    this.baseViewProvider = baseViewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are queried in constructor-argument order. Whatever each one returns, including a
   * shared instance, is passed through unchanged.
   */
  @Override
  public UserRemovalViewModel get() {
    return newInstance(baseViewProvider.get(), dataManagerProvider.get(), schedulerProvider.get(), applicationProvider.get());
  }

  public static BasePresenter_Factory create(Provider<BaseActivity2> baseViewProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Application> applicationProvider) {
    return new BasePresenter_Factory(baseViewProvider, dataManagerProvider, schedulerProvider, applicationProvider);
  }

  /**
   * Static entry point for building the view model directly when the four dependencies are already
   * at hand.
   */
  public static UserRemovalViewModel newInstance(BaseActivity2 baseView,
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      Application application) {
    return new UserRemovalViewModel(baseView, dataManager, schedulerProvider, application);
  }
}
