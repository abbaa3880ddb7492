/*
 * Builds UpdateTestPresenter instances for dependency injection. The constructor stores three
 * providers, and create is a static shortcut for the same construction. newInstance wires
 * dependencies that are already resolved. get asks each provider for a value and passes the
 * results to newInstance, so every call returns a new presenter.
 */
package app.tests;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class UpdateTestPresenterProvider<V extends UpdateTestMvpView> implements Provider {
   public final Provider<DelegatingApiService> dataManagerProvider;
   public final Provider<SchedulerProvider> rxSchedulerProvider;
   public final Provider<CompositeDisposable> disposableProvider;

   public UpdateTestPresenterProvider(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> rxSchedulerProvider, Provider<CompositeDisposable> disposableProvider) {
      this.dataManagerProvider = dataManagerProvider;
      this.rxSchedulerProvider = rxSchedulerProvider;
      this.disposableProvider = disposableProvider;
   }

   public static <V extends UpdateTestMvpView> UpdateTestPresenterProvider<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> rxSchedulerProvider, Provider<CompositeDisposable> disposableProvider) {
      return new UpdateTestPresenterProvider<>(dataManagerProvider, rxSchedulerProvider, disposableProvider);
   }

   /**
    * Builds the presenter straight from resolved dependencies; get delegates here, so both paths
    * build the presenter the same way.
    */
   public static <V extends UpdateTestMvpView> UpdateTestPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new UpdateTestPresenter<>(dataManager, schedulerProvider, compositeDisposable);
   }

   /**
    * Values are taken from the providers when get runs, not when the factory is constructed.
    */
   @Override
   public UpdateTestPresenter<V> get() {
      return newInstance(this.dataManagerProvider.get(), this.rxSchedulerProvider.get(), this.disposableProvider.get());
   }
}
