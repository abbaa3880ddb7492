/*
 * Creates TestStatsPresenterImpl objects for injection from three stored providers: data service,
 * scheduler provider and CompositeDisposable. get() reads them anew on each call and forwards the
 * values to newInstance, which invokes the presenter constructor. create offers a static route to
 * the constructor.
 */
package ui.teststats;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class StoreTestStatsPresenterFactory<V extends TestStatsView> implements Provider<TestStatsPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public StoreTestStatsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public TestStatsPresenterImpl<V> get() {
    // Each call yields a new presenter with freshly read dependencies.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkProvider.get());
  }

  public static <V extends TestStatsView> StoreTestStatsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    return new StoreTestStatsPresenterFactory<V>(dataManagerProvider, schedulerProvider, networkProvider);
  }

  public static <V extends TestStatsView> TestStatsPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable networkProvider) {
    return new TestStatsPresenterImpl<V>(dataManager, schedulerProvider, networkProvider);
  }
}
