/*
 * Dagger factory that builds a new CownerDetailsPresenterImpl on each get() from three providers.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * injected constructor. create only wraps the providers in a new factory.
 */
package app.cowner;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class CownerDetailsPresenterImpl_Factory<V extends NameSelectionView>
    implements Provider<CownerDetailsPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Supplies the CompositeDisposable that becomes the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> errorHandlerProvider;

  public CownerDetailsPresenterImpl_Factory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CownerDetailsPresenterImpl<V> get() {
    // Every call reads all three providers again, so each get() yields a separate presenter, which
    // shares dependencies only if the providers hand back the same objects.
    return newInstance(
        dataManagerProvider.get(), schedulerProviderProvider.get(), errorHandlerProvider.get());
  }

  public static <V extends NameSelectionView> CownerDetailsPresenterImpl_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    return new CownerDetailsPresenterImpl_Factory<V>(
        dataManagerProvider, schedulerProviderProvider, errorHandlerProvider);
  }

  public static <V extends NameSelectionView> CownerDetailsPresenterImpl<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable errorHandler) {
    return new CownerDetailsPresenterImpl<V>(dataManager, schedulerProvider, errorHandler);
  }
}
