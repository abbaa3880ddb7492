/*
 * Builds BatchListPresenter objects for any view type V extending BatchView from three providers:
 * an API service, a SchedulerProvider and a CompositeDisposable. create wraps the providers in a
 * factory. get pulls one value from each, in field order, and passes them to newInstance, which
 * calls the presenter constructor, so each get yields a new presenter.
 */
package app.batch;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final  class GenericListProvider<V extends BatchView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<CompositeDisposable> thirdProvider;

  public GenericListProvider(Provider<DelegatingApiService> firstProvider,
                             Provider<SchedulerProvider> secondProvider,
                             Provider<CompositeDisposable> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public BatchListPresenter<V> get() {
    // The three get calls run left to right, so the service provider is asked before the scheduler
    // and disposable providers.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static <V extends BatchView> GenericListProvider<V> create(
      Provider<DelegatingApiService> firstProvider, Provider<SchedulerProvider> secondProvider,
      Provider<CompositeDisposable> thirdProvider) {
    return new GenericListProvider<V>(firstProvider, secondProvider, thirdProvider);
  }

  public static <V extends BatchView> BatchListPresenter<V> newInstance(
      DelegatingApiService firstProvider, SchedulerProvider secondProvider,
      CompositeDisposable thirdProvider) {
    return new BatchListPresenter<V>(firstProvider, secondProvider, thirdProvider);
  }
}
