/*
 * Builds YoutubeSubscriberPresenter instances for dependency injection. Each get call reads the
 * three stored providers and constructs a new presenter. create mirrors the constructor, and
 * newInstance builds one straight from dependencies.
 */
package app.youtube2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class YoutubeSubscriberPresenterProvider
    implements Provider<YoutubeSubscriberPresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> eventLoggerProvider;

  public final Provider<CompositeDisposable> networkManagerProvider;

  /**
   * Only stores the providers, and none of them is queried until get is called.
   */
  public YoutubeSubscriberPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<CompositeDisposable> networkManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public YoutubeSubscriberPresenter get() {
    // The order must match the constructor: data manager, scheduler, CompositeDisposable.
    return newInstance(dataManagerProvider.get(), eventLoggerProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static YoutubeSubscriberPresenterProvider create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<CompositeDisposable> networkManagerProvider) {
    return new YoutubeSubscriberPresenterProvider(dataManagerProvider, eventLoggerProvider, networkManagerProvider);
  }

  /**
   * Each call returns a distinct presenter, since nothing is cached here or in get.
   */
  public static YoutubeSubscriberPresenter newInstance(DelegatingApiService mDataManager,
      SchedulerProvider mSchedulerProvider, CompositeDisposable compositeDisposable) {
    return new YoutubeSubscriberPresenter(mDataManager, mSchedulerProvider, compositeDisposable);
  }
}
