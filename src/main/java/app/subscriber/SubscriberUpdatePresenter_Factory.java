/*
 * Builds SubscriberUpdatePresenter instances in two steps. newInstance calls the constructor with
 * the data manager, scheduler provider and disposable, and then get injects a Context through
 * SubscriberUpdatePresenter_MembersInjector.injectContext. Each get draws fresh values from all
 * four providers and returns a new presenter.
 */
package app.subscriber;

import android.content.Context;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SubscriberUpdatePresenter_Factory
    implements Provider<SubscriberUpdatePresenter> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> helperProvider;

  public final Provider<CompositeDisposable> rxSchedulerProvider;

  public final Provider<Context> contextProvider;

  public SubscriberUpdatePresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<CompositeDisposable> rxSchedulerProvider, Provider<Context> contextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriberUpdatePresenter get() {
    SubscriberUpdatePresenter instance = newInstance(dataManagerProvider.get(), helperProvider.get(), rxSchedulerProvider.get());
    // Context is injected only after the constructor has run, so the constructor cannot use it.
    SubscriberUpdatePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SubscriberUpdatePresenter_Factory create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<CompositeDisposable> rxSchedulerProvider, Provider<Context> contextProvider) {
    return new SubscriberUpdatePresenter_Factory(dataManagerProvider, helperProvider, rxSchedulerProvider, contextProvider);
  }

  /**
   * Used alone, this leaves context null; if offlineManager is also null,
   * handleOfflineSyncResponse then passes a null OfflineManager to OfflineSyncHelper.
   */
  public static SubscriberUpdatePresenter newInstance(DelegatingApiService dataManager,
      SchedulerProvider helper, CompositeDisposable rxScheduler) {
    return new SubscriberUpdatePresenter(dataManager, helper, rxScheduler);
  }
}
