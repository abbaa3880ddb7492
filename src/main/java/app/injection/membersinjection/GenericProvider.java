/*
 * Builds StorePresenterImpl objects for any view type V extending StoreView from three providers:
 * API service, SchedulerProvider and CompositeDisposable. create wraps the providers in a factory.
 * get pulls one value from each, in that order, and passes them to newInstance, whose constructor
 * call makes a new presenter every time.
 */
package app.injection.membersinjection;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final  class GenericProvider<V extends StoreView> implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<CompositeDisposable> thirdProvider;

  public GenericProvider(Provider<DelegatingApiService> firstProvider,
                         Provider<SchedulerProvider> secondProvider,
                         Provider<CompositeDisposable> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public StorePresenterImpl<V> get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  /**
   * V is chosen by the caller and checked only at compile time, so factories made for different
   * view types behave the same at runtime.
   */
  public static <V extends StoreView> GenericProvider<V> create(
      Provider<DelegatingApiService> firstProvider, Provider<SchedulerProvider> secondProvider,
      Provider<CompositeDisposable> thirdProvider) {
    return new GenericProvider<V>(firstProvider, secondProvider, thirdProvider);
  }

  public static <V extends StoreView> StorePresenterImpl<V> newInstance(
      DelegatingApiService firstProvider, SchedulerProvider secondProvider,
      CompositeDisposable thirdProvider) {
    return new StorePresenterImpl<V>(firstProvider, secondProvider, thirdProvider);
  }
}
