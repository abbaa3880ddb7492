/*
 * Builds FeeRecordInstalmentsPresenter objects for dependency injection. Each get call reads the
 * three providers, data manager, schedulers and disposables, and passes the values to newInstance,
 * so every call yields a new presenter whose dependencies follow the providers' own scoping.
 * create only stores the providers in a new factory without reading them. newInstance calls the
 * presenter's constructor directly for callers that already hold the dependencies.
 */
package app.misc;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

public final class FeeRecordInstalmentsPresenterFactory<V extends MiscView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public FeeRecordInstalmentsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FeeRecordInstalmentsPresenter<V> get() {
    // Each call reads every provider again instead of reusing values from an earlier call.
    return newInstance(
        dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends MiscView> FeeRecordInstalmentsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FeeRecordInstalmentsPresenterFactory<V>(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Used both by get and by callers that build a presenter without providers.
   */
  public static <V extends MiscView> FeeRecordInstalmentsPresenter<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new FeeRecordInstalmentsPresenter<V>(
        dataManager, schedulerProvider, compositeDisposable);
  }
}
