/*
 * Builds BatchDetailsPresenter objects for dependency injection. get asks each of its three
 * providers for a value on every call and passes them to newInstance, so each call makes a new
 * presenter, whose dependencies follow the scoping of those providers. create only wraps the
 * providers in a factory. newInstance calls the presenter's constructor directly, for callers that
 * already hold the dependencies.
 */
package app.batch.info;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

public final class BatchDetailsPresenterFactory<V extends BatchDetailsMvpView> implements Provider {
  /**
   * Source of the data manager handed to every presenter this factory builds.
   */
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public BatchDetailsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BatchDetailsPresenter<V> get() {
    // The providers are read in constructor order: data manager, schedulers, then disposables.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Keeps the given providers without reading them; nothing is resolved until get is called.
   */
  public static <V extends BatchDetailsMvpView> BatchDetailsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchDetailsPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends BatchDetailsMvpView> BatchDetailsPresenter<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new BatchDetailsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
