package branerio;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import gw.a_2;

/**
 * Builds a GenericPresenter for any view type V.
 */
public final class BraneRioPresenterFactory<V> implements Provider {
  public final Provider<DelegatingApiService> dataManager;

  public final Provider<SchedulerProvider> networkHelper;

  public final Provider<a_2> schedulerProvider;

  public BraneRioPresenterFactory(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> networkHelper,
      Provider<a_2> schedulerProvider) {
    this.dataManager = dataManager;
    this.networkHelper = networkHelper;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * The type parameter is chosen by the caller; the providers are resolved only in get.
   */
  public static <V> BraneRioPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> networkHelper,
      Provider<a_2> schedulerProvider) {
    return new BraneRioPresenterFactory<V>(dataManager, networkHelper, schedulerProvider);
  }

  /**
   * Arguments are passed as service, SchedulerProvider, a_2.
   */
  public static <V> GenericPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider networkHelper, a_2 schedulerProvider) {
    return new GenericPresenter<V>(dataManager, networkHelper, schedulerProvider);
  }

  @Override
  public GenericPresenter<V> get() {
    // A new presenter is created on every call.
    return newInstance(dataManager.get(), networkHelper.get(), schedulerProvider.get());
  }
}
