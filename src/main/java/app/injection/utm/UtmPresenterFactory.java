/*
 * Creates UtmPresenter instances for dependency injection. get pulls a DelegatingApiService, a
 * SchedulerProvider and a CompositeDisposable from the providers held in fields and passes them to
 * newInstance, so each call yields a new presenter. create builds the factory from providers, and
 * newInstance skips them when the values are already known.
 */
package app.injection.utm;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class UtmPresenterFactory implements Provider<UtmPresenter> {

  private final Provider<DelegatingApiService> dataManagerProvider;

  private final Provider<SchedulerProvider> rxSchedulerProvider;

  private final Provider<CompositeDisposable> errorHandlerProvider;

  public UtmPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> rxSchedulerProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UtmPresenter get() {
    return newInstance(dataManagerProvider.get(), rxSchedulerProvider.get(),
        errorHandlerProvider.get());
  }

  public static UtmPresenterFactory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> rxSchedulerProvider,
      Provider<CompositeDisposable> errorHandlerProvider) {
    return new UtmPresenterFactory(dataManagerProvider, rxSchedulerProvider, errorHandlerProvider);
  }

  public static UtmPresenter newInstance(DelegatingApiService dataManager,
      SchedulerProvider rxScheduler, CompositeDisposable errorHandler) {
    return new UtmPresenter(dataManager, rxScheduler, errorHandler);
  }
}
