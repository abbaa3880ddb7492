/*
 * Builds FeeStructurePresenter objects for dependency injection. Each get call resolves an API
 * service, a SchedulerProvider and a CompositeDisposable from the held providers and passes them
 * to the presenter constructor. The constructor takes these in a different order from the field
 * declarations.
 */
package feestructure;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class FeeStructurePresenterFactory<V extends StructureInstallmentsView> implements Provider {
   public final Provider<DelegatingApiService> apiProvider;
   public final Provider<CompositeDisposable> disposableProvider;
   /**
    * Supplies the SchedulerProvider, which is the second constructor argument.
    */
   public final Provider<SchedulerProvider> dataProvider;

   public FeeStructurePresenterFactory(Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> disposableProvider) {
      this.apiProvider = apiProvider;
      this.dataProvider = dataProvider;
      this.disposableProvider = disposableProvider;
   }

   public static <V extends StructureInstallmentsView> FeeStructurePresenterFactory<V> create(Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> disposableProvider) {
      return new FeeStructurePresenterFactory<>(apiProvider, dataProvider, disposableProvider);
   }

   /**
    * Lets callers that already hold the dependencies construct the presenter without providers.
    */
   public static <V extends StructureInstallmentsView> FeeStructurePresenter<V> newInstance(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new FeeStructurePresenter<>(apiService, schedulerProvider, compositeDisposable);
   }

   @Override
   public FeeStructurePresenter<V> get() {
      // Each call builds a new presenter from freshly resolved provider values.
      return newInstance(this.apiProvider.get(), this.dataProvider.get(), this.disposableProvider.get());
   }
}
