/*
 * Provider that builds a new NotificationDeletePresenterImpl for a view type bounded by
 * NotificationDeleteView on every get(), from a data service, a scheduler provider and a
 * disposable container. create is a static shortcut for the constructor, and newInstance builds
 * from values already resolved. get pulls one value from each stored provider, so any sharing
 * between instances depends on those providers.
 */
package app.notification.inject;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class PresenterProviderFactory<V extends NotificationDeleteView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public PresenterProviderFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
  {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends NotificationDeleteView> PresenterProviderFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
  {
    return new PresenterProviderFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Argument order is data service, scheduler, then disposables, matching the presenter's
   * constructor.
   */
  public static <V extends NotificationDeleteView> NotificationDeletePresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable)
  {
    return new NotificationDeletePresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public NotificationDeletePresenterImpl<V> get() {
    return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
  }
}
