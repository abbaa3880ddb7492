/*
 * Builds UpdateBatchPresenter instances from three providers. get() pulls one value from each
 * provider and passes them to newInstance, so each call makes a new presenter. The static create
 * and newInstance let callers build the factory or a presenter without an existing instance.
 */
package batchupdate;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class UpdateBatchPresenterFactory<V extends UpdateBatchMvpView> implements Provider<UpdateBatchPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public UpdateBatchPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public UpdateBatchPresenter<V> get() {
    // The arguments follow the presenter constructor's order: data manager, schedulers,
    // disposables.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }

  public static <V extends UpdateBatchMvpView> UpdateBatchPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new UpdateBatchPresenterFactory<V>(dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  public static <V extends UpdateBatchMvpView> UpdateBatchPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposables) {
    return new UpdateBatchPresenter<V>(dataManager, schedulerProvider, disposables);
  }
}
