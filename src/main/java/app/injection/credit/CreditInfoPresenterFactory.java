/*
 * Creates CreditPresenterImpl instances for dependency injection. get reads a
 * DelegatingApiService, a SchedulerProvider and a CompositeDisposable from the three stored
 * providers and passes them to newInstance, so every call returns a fresh presenter. The static
 * create builds the factory from providers, and newInstance builds a presenter from values already
 * obtained, bypassing the providers.
 */
package app.injection.credit;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class CreditInfoPresenterFactory<V extends CreditView> implements Provider<CreditPresenterImpl<V>> {

  public CreditInfoPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> rxSchedulerProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreditPresenterImpl<V> get() {
    return newInstance(
        dataManagerProvider.get(),
        rxSchedulerProvider.get(),
        errorHandlerProvider.get());
  }

  private final Provider<DelegatingApiService> dataManagerProvider;

  private final Provider<SchedulerProvider> rxSchedulerProvider;

  private final Provider<CompositeDisposable> errorHandlerProvider;

  public static <V extends CreditView> CreditInfoPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> rxSchedulerProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    return new CreditInfoPresenterFactory<V>(
        dataManagerProvider, rxSchedulerProvider, errorHandlerProvider);
  }

  public static <V extends CreditView> CreditPresenterImpl<V> newInstance(
      DelegatingApiService dataManager,
      SchedulerProvider rxScheduler,
      CompositeDisposable errorHandler) {
    return new CreditPresenterImpl<V>(dataManager, rxScheduler, errorHandler);
  }
}
