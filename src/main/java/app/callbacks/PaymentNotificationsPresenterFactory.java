/*
 * Dagger-style factory that builds a PaymentNotificationsPresenter from three providers: the API
 * service, the scheduler provider and a disposable container. get pulls one value from each
 * provider and passes them to newInstance, so every call returns a new presenter. create and
 * newInstance are static entry points for code that holds providers or ready values.
 */
package app.callbacks;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class PaymentNotificationsPresenterFactory<V extends SectionActionListener> implements Provider {
  public final Provider<DelegatingApiService> apiServiceProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public PaymentNotificationsPresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PaymentNotificationsPresenter<V> get() {
    // Each provider is read once per call, in the order the presenter constructor takes its
    // arguments.
    return newInstance(apiServiceProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends SectionActionListener> PaymentNotificationsPresenterFactory<V> create(
      Provider<DelegatingApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PaymentNotificationsPresenterFactory<V>(apiServiceProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * V is only carried through to the presenter and is not checked further here.
   */
  public static <V extends SectionActionListener> PaymentNotificationsPresenter<V> newInstance(
      DelegatingApiService apiService, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new PaymentNotificationsPresenter<V>(apiService, schedulerProvider, compositeDisposable);
  }
}
