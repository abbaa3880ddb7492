/*
 * Dependency-injection factory for ClassEventsPresenter, built the same way as the create-message
 * factory. create keeps three providers, and get draws a value from each and hands them to
 * newInstance, which calls the ClassEventsPresenter constructor with them. Every get call
 * therefore yields a new presenter that receives whatever the providers return at that moment.
 */
package app.provider;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PresenterFactory<V extends ClassEventsView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;


  public PresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ClassEventsPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends ClassEventsView> PresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a presenter without
   * any Provider; the view type V is fixed only at the call site.
   */
  public static <V extends ClassEventsView> ClassEventsPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ClassEventsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
