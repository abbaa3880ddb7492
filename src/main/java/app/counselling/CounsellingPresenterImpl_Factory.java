/*
 * Dagger factory that builds a new CounsellingPresenterImpl on each get() from three providers.
 * get() pulls one value from each provider and forwards them to newInstance, which calls the
 * injected constructor. create only wraps the providers in a new factory.
 */
package app.counselling;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CounsellingPresenterImpl_Factory<V extends CounsellingListener>
    implements Provider<CounsellingPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Supplies the CompositeDisposable that becomes the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> errorHandlerProvider;

  public CounsellingPresenterImpl_Factory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CounsellingPresenterImpl<V> get() {
    // Each call reads all three providers again, so two get() calls give two presenters, which
    // share dependencies only if the providers return the same objects.
    return newInstance(
        dataManagerProvider.get(), schedulerProviderProvider.get(), errorHandlerProvider.get());
  }

  public static <V extends CounsellingListener> CounsellingPresenterImpl_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    return new CounsellingPresenterImpl_Factory<V>(
        dataManagerProvider, schedulerProviderProvider, errorHandlerProvider);
  }

  public static <V extends CounsellingListener> CounsellingPresenterImpl<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable errorHandler) {
    return new CounsellingPresenterImpl<V>(dataManager, schedulerProvider, errorHandler);
  }
}
