package app.youtube2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import gw.a_2;

/**
 * Factory that builds a new YoutubeSubscriberPresenter on each get().
 */
public final class YoutubeSubscriberPresenterProvider
    implements Provider<YoutubeSubscriberPresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> eventLoggerProvider;

  public final Provider<a_2> networkManagerProvider;

  public YoutubeSubscriberPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<a_2> networkManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public YoutubeSubscriberPresenter get() {
    // The order must match the constructor: data manager, scheduler, a_2.
    return newInstance(dataManagerProvider.get(), eventLoggerProvider.get(), networkManagerProvider.get());
  }

  public static YoutubeSubscriberPresenterProvider create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider,
      Provider<a_2> networkManagerProvider) {
    return new YoutubeSubscriberPresenterProvider(dataManagerProvider, eventLoggerProvider, networkManagerProvider);
  }

  /**
   * Constructs the presenter directly with already resolved dependencies.
   */
  public static YoutubeSubscriberPresenter newInstance(DelegatingApiService mDataManager,
      SchedulerProvider mSchedulerProvider, a_2 compositeDisposable) {
    return new YoutubeSubscriberPresenter(mDataManager, mSchedulerProvider, compositeDisposable);
  }
}
