/*
 * Builds TabsPresenterImpl instances for dependency injection. Each get call reads all three
 * stored providers and returns a new presenter, and newInstance builds one from dependencies
 * already in hand.
 */
package app.di.batch;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class BatchPresenterProvider<V extends TabsView> implements Provider<TabsPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> eventLoggerProvider;

  public final Provider<CompositeDisposable> networkManagerProvider;

  /**
   * Only stores the providers, and none of them is called until get runs.
   */
  public BatchPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<CompositeDisposable> networkManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public TabsPresenterImpl<V> get() {
    // The order must match newInstance: data manager, scheduler, CompositeDisposable.
    return newInstance(dataManagerProvider.get(), eventLoggerProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static factory equal to the constructor, with V inferred from the caller's target type.
   */
  public static <V extends TabsView> BatchPresenterProvider<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<CompositeDisposable> networkManagerProvider) {
    return new BatchPresenterProvider<V>(dataManagerProvider, eventLoggerProvider, networkManagerProvider);
  }

  /**
   * Passes its three arguments to the TabsPresenterImpl constructor in the same order, with no
   * checks.
   */
  public static <V extends TabsView> TabsPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new TabsPresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
