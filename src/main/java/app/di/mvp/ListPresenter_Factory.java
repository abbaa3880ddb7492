/*
 * Creates PerformancePresenterImpl objects for a view type V extending PerformanceView. Providers
 * for DelegatingApiService, SchedulerProvider and CompositeDisposable are stored at construction.
 * get() resolves them in that order and passes them to newInstance, which calls the presenter
 * constructor, so each get() gives a new presenter.
 */
package app.di.mvp;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class ListPresenter_Factory<V extends PerformanceView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableManagerProvider;

  public ListPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  /**
   * The returned presenter receives exactly the objects the providers hand back; nothing is cached
   * between calls.
   */
  @Override
  public PerformancePresenterImpl<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableManagerProvider.get());
  }

  /**
   * V is chosen by the caller and only shapes the return type.
   */
  public static <V extends PerformanceView> ListPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    return new ListPresenter_Factory<V>(dataManagerProvider, schedulerProvider, disposableManagerProvider);
  }

  public static <V extends PerformanceView> PerformancePresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposableManager) {
    return new PerformancePresenterImpl<V>(dataManager, schedulerProvider, disposableManager);
  }
}
