/*
 * Creates SubscriberPresenter objects for any view type V extending MvpView. The factory holds
 * providers for DelegatingApiService, SchedulerProvider and CompositeDisposable. get() resolves
 * all three at call time and forwards them to newInstance, which runs the constructor. V exists
 * only in the generics, so one factory class serves every view type.
 */
package app.di.dynamic;

import app.mvp.MvpView;
import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class DynamicScreenPresenter_Factory<V extends MvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableManagerProvider;

  public DynamicScreenPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  /**
   * Each call builds a new presenter from whatever the three providers return at that moment,
   * including the CompositeDisposable it will use.
   */
  @Override
  public SubscriberPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableManagerProvider.get());
  }

  /**
   * The caller fixes V here; it has no effect on what the providers supply.
   */
  public static <V extends MvpView> DynamicScreenPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    return new DynamicScreenPresenter_Factory<V>(dataManagerProvider, schedulerProvider, disposableManagerProvider);
  }

  public static <V extends MvpView> SubscriberPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
    return new SubscriberPresenter<V>(dataManager, schedulerProvider, disposableManager);
  }
}
