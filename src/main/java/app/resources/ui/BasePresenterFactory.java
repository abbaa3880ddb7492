/*
 * Builds FreeResourcesViewModel objects on request. Each get() pulls one value from each of the
 * five stored providers, in data service, disposable, scheduler, activity and application order,
 * and passes them to newInstance, which calls the view-model constructor directly. Nothing is
 * cached. Whether two view models share a data service or disposable container depends only on the
 * providers given to the constructor, or to create, which is a static shortcut for it.
 */
package app.resources.ui;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class BasePresenterFactory implements Provider<FreeResourcesViewModel> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseActivity2> baseProvider;

  public final Provider<Application> applicationProvider;

  public BasePresenterFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseActivity2> baseProvider,
      Provider<Application> applicationProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseProvider = baseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FreeResourcesViewModel get() {
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseProvider.get(), applicationProvider.get());
  }

  public static BasePresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseActivity2> baseProvider,
      Provider<Application> applicationProvider) {
    return new BasePresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseProvider, applicationProvider);
  }

  /**
   * Usable without any Provider when the five values are already at hand; it adds no checks of its
   * own and forwards the arguments unchanged in the same order.
   */
  public static FreeResourcesViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseActivity2 base, Application application) {
    return new FreeResourcesViewModel(dataManager, compositeDisposable, schedulerProvider, base, application);
  }
}
