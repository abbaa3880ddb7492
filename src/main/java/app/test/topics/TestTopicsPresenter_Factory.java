/*
 * Builds TestTopicsPresenter instances from three providers for the API service, the scheduler
 * provider and the composite disposable. get() draws a value from each provider and passes them to
 * newInstance, so each call yields a new presenter. create only wraps the providers, and
 * newInstance builds a presenter from values the caller already has.
 */
package app.test.topics;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

public final class TestTopicsPresenter_Factory<V extends TestTopicsMvpView>
    implements Provider<TestTopicsPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public TestTopicsPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public TestTopicsPresenter<V> get() {
    // Whether presenters share these three values depends on the providers, not on this class.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static <V extends TestTopicsMvpView> TestTopicsPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new TestTopicsPresenter_Factory<V>(dataManagerProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends TestTopicsMvpView> TestTopicsPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new TestTopicsPresenter<V>(dataManager, schedulerProvider, disposable);
  }
}
