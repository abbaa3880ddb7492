/*
 * Supplies BatchDetailsViewModel instances built from five Providers: service,
 * CompositeDisposable, SchedulerProvider, BaseActivity2 and Application. create and the
 * constructor only store the Providers, so nothing is resolved until get() runs. Each get() asks
 * every Provider for a value and passes the results to newInstance, which calls the view model
 * constructor, so each call yields a new view model.
 */
package app.batch4;

import android.app.Application;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the raw Provider type, so get() can declare BatchDetailsViewModel as its return type
 * through a covariant override.
 */
public final class ApplicationPresenterFactory implements Provider {
  public final Provider<DelegatingApiService> dataManager;

  /**
   * Holds the CompositeDisposable Provider, and networkHelper holds the SchedulerProvider one, so
   * wire by type rather than by field name.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<SchedulerProvider> networkHelper;

  public final Provider<BaseActivity2> baseContext;

  public final Provider<Application> application;

  public ApplicationPresenterFactory(
      Provider<DelegatingApiService> dataManager,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> networkHelper,
      Provider<BaseActivity2> baseContext,
      Provider<Application> application) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.networkHelper = networkHelper;
    this.baseContext = baseContext;
    this.application = application;
  }

  public static ApplicationPresenterFactory create(
      Provider<DelegatingApiService> dataManager,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> networkHelper,
      Provider<BaseActivity2> baseContext,
      Provider<Application> application) {
    return new ApplicationPresenterFactory(dataManager, schedulerProvider, networkHelper, baseContext, application);
  }

  /**
   * Builds the view model from values that are already resolved, so code outside injection can
   * call it without Providers. Arguments go in the order service, CompositeDisposable,
   * SchedulerProvider, context, application.
   */
  public static BatchDetailsViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable schedulerProvider, SchedulerProvider networkHelper,
      BaseActivity2 baseContext, Application application) {
    return new BatchDetailsViewModel(dataManager, schedulerProvider, networkHelper, baseContext, application);
  }

  @Override
  public BatchDetailsViewModel get() {
    // Calls each Provider's get() once per call, so whether a dependency is shared or fresh
    // depends on the Providers passed in.
    return newInstance(dataManager.get(), schedulerProvider.get(), networkHelper.get(), baseContext.get(), application.get());
  }
}
