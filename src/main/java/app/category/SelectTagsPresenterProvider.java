/*
 * Builds AddCategoryPresenterImpl instances for dependency injection. The three stored providers
 * are read on each get call, so every call yields a new presenter built from whatever those
 * providers return at that moment. The constructor and create only store the providers, and
 * newInstance builds a presenter directly from dependencies already in hand.
 */
package app.category;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class SelectTagsPresenterProvider<V extends AddCategoryView>
    implements Provider<AddCategoryPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> eventLoggerProvider;

  public final Provider<CompositeDisposable> networkManagerProvider;

  /**
   * Only stores the providers, and none of them is queried until get runs.
   */
  public SelectTagsPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<CompositeDisposable> networkManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public AddCategoryPresenterImpl<V> get() {
    // The argument order must match newInstance: data manager, scheduler, then the CompositeDisposable instance.
    return newInstance(dataManagerProvider.get(), eventLoggerProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static factory equal to the constructor, with V inferred from the caller's target type.
   */
  public static <V extends AddCategoryView> SelectTagsPresenterProvider<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<CompositeDisposable> networkManagerProvider) {
    return new SelectTagsPresenterProvider<V>(dataManagerProvider, eventLoggerProvider, networkManagerProvider);
  }

  /**
   * Passes its arguments unchanged to the presenter constructor, with no checks, so callers
   * holding the dependencies can skip the providers.
   */
  public static <V extends AddCategoryView> AddCategoryPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new AddCategoryPresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
