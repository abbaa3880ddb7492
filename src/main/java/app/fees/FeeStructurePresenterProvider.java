/*
 * Builds FeeStructurePresenter instances for dependency injection. The constructor stores three
 * providers, and create is a static shortcut for the same construction. newInstance wires
 * dependencies that are already resolved. get asks each provider for a value and hands the results
 * to newInstance, so every call yields a new presenter.
 */
package app.fees;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class FeeStructurePresenterProvider<V extends FeeStructureMvpView> implements Provider {
   public final Provider<DelegatingApiService> dataManagerProvider;
   public final Provider<SchedulerProvider> rxSchedulerProvider;
   public final Provider<CompositeDisposable> disposableProvider;

   public FeeStructurePresenterProvider(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> rxSchedulerProvider, Provider<CompositeDisposable> disposableProvider) {
      this.dataManagerProvider = dataManagerProvider;
      this.rxSchedulerProvider = rxSchedulerProvider;
      this.disposableProvider = disposableProvider;
   }

   public static <V extends FeeStructureMvpView> FeeStructurePresenterProvider<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> rxSchedulerProvider, Provider<CompositeDisposable> disposableProvider) {
      return new FeeStructurePresenterProvider<>(dataManagerProvider, rxSchedulerProvider, disposableProvider);
   }

   /**
    * Builds the presenter straight from resolved dependencies; get delegates here, so both paths
    * build the presenter the same way.
    */
   public static <V extends FeeStructureMvpView> FeeStructurePresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new FeeStructurePresenter<>(dataManager, schedulerProvider, compositeDisposable);
   }

   /**
    * Values are taken from the providers when get runs, not when the factory is built.
    */
   @Override
   public FeeStructurePresenter<V> get() {
      return newInstance(this.dataManagerProvider.get(), this.rxSchedulerProvider.get(), this.disposableProvider.get());
   }
}
