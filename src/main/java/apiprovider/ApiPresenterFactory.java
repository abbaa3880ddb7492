/*
 * Builds BatchListPresenter objects for dependency injection. Each get call pulls an API service,
 * a SchedulerProvider and a CompositeDisposable from the three held providers and passes them to
 * the presenter constructor. The constructor and create take these in the order API, scheduler,
 * disposable, which differs from the order in which the fields are declared.
 */
package apiprovider;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ApiPresenterFactory<V extends AssignTestView> implements Provider {
   public final Provider<DelegatingApiService> apiProvider;
   public final Provider<CompositeDisposable> disposableProvider;
   /**
    * Supplies the SchedulerProvider, which is the second constructor argument.
    */
   public final Provider<SchedulerProvider> dataProvider;

   public ApiPresenterFactory(Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> disposableProvider) {
      this.apiProvider = apiProvider;
      this.dataProvider = dataProvider;
      this.disposableProvider = disposableProvider;
   }

   public static <V extends AssignTestView> ApiPresenterFactory<V> create(Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> dataProvider, Provider<CompositeDisposable> disposableProvider) {
      return new ApiPresenterFactory<>(apiProvider, dataProvider, disposableProvider);
   }

   /**
    * Builds the presenter directly from resolved dependencies, so callers that already hold them
    * need no providers.
    */
   public static <V extends AssignTestView> BatchListPresenter<V> newInstance(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new BatchListPresenter<>(apiService, schedulerProvider, compositeDisposable);
   }

   @Override
   public BatchListPresenter<V> get() {
      // Resolves all three providers at call time, so each call constructs a new
      // BatchListPresenter.
      return newInstance(this.apiProvider.get(), this.dataProvider.get(), this.disposableProvider.get());
   }
}
