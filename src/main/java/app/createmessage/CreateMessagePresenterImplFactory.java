/*
 * Builds CreateMessagePresenterImpl objects for dependency injection. create stores three
 * providers, and each get call pulls a value from every provider and hands them to newInstance,
 * which calls the constructor, so every get yields a new presenter. newInstance can also be called
 * directly when the dependencies are already at hand.
 */
package app.createmessage;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CreateMessagePresenterImplFactory<V extends CreateMessageView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CreateMessagePresenterImplFactory(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CreateMessagePresenterImpl<V> get() {
    // Values are fetched from the providers on each call and passed in the constructor's parameter
    // order: data manager, scheduler provider, composite disposable.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends CreateMessageView> CreateMessagePresenterImplFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CreateMessagePresenterImplFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends CreateMessageView> CreateMessagePresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CreateMessagePresenterImpl<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
