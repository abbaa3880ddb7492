package ixmenix;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class IxmeNixPresenterFactory<V extends IxmeNixView> implements Provider<IxmeNixPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public IxmeNixPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public IxmeNixPresenterImpl<V> get() {
    // A new presenter, with fresh reads of all three providers, results from each call.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkProvider.get());
  }

  public static <V extends IxmeNixView> IxmeNixPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    return new IxmeNixPresenterFactory<V>(dataManagerProvider, schedulerProvider, networkProvider);
  }

  public static <V extends IxmeNixView> IxmeNixPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable networkProvider) {
    return new IxmeNixPresenterImpl<V>(dataManager, schedulerProvider, networkProvider);
  }
}
