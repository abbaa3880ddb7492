/*
 * Builds FcmPresenter instances: get pulls a fresh value from each of its three providers and
 * passes them to the constructor through newInstance, so every get yields a new presenter. create
 * wires up a factory from the providers, and newInstance can also be called directly with ready
 * values.
 */
package app.event;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FcmPresenter_Factory implements Provider<FcmPresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  /**
   * Supplies the SchedulerProvider; rxSchedulerProvider below supplies the CompositeDisposable, in
   * the constructor's argument order.
   */
  public final Provider<SchedulerProvider> helperProvider;

  public final Provider<CompositeDisposable> rxSchedulerProvider;

  public FcmPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<CompositeDisposable> rxSchedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
  }

  @Override
  public FcmPresenter get() {
    return newInstance(dataManagerProvider.get(), helperProvider.get(), rxSchedulerProvider.get());
  }

  public static FcmPresenter_Factory create(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<CompositeDisposable> rxSchedulerProvider) {
    return new FcmPresenter_Factory(dataManagerProvider, helperProvider, rxSchedulerProvider);
  }

  public static FcmPresenter newInstance(DelegatingApiService dataManager,
      SchedulerProvider helper, CompositeDisposable rxScheduler) {
    return new FcmPresenter(dataManager, helper, rxScheduler);
  }
}
