/*
 * Creates CategoryPresenter objects for a view type V extending CategoryView. Providers for
 * DelegatingApiService, SchedulerProvider and CompositeDisposable are stored once. get() resolves
 * all three in that order and forwards them to newInstance, which runs the constructor, so each
 * get() returns a new presenter.
 */
package app.di.videostore;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class MultiItemPresenter_Factory<V extends CategoryView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableManagerProvider;

  public MultiItemPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  /**
   * Whatever the providers return at call time, including a shared CompositeDisposable, goes
   * straight into the new presenter.
   */
  @Override
  public CategoryPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableManagerProvider.get());
  }

  /**
   * V is fixed by the caller and affects only the generic return type.
   */
  public static <V extends CategoryView> MultiItemPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    return new MultiItemPresenter_Factory<V>(dataManagerProvider, schedulerProvider, disposableManagerProvider);
  }

  public static <V extends CategoryView> CategoryPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposableManager) {
    return new CategoryPresenter<V>(dataManager, schedulerProvider, disposableManager);
  }
}
