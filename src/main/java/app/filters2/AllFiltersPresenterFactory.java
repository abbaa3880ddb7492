/*
 * Lets the injection graph create FilterPresenterImpl objects. The constructor and create only
 * store three providers. get() resolves each of them and forwards the values through newInstance
 * in the order data, schedulers, CompositeDisposable. V only fixes the presenter's view type and
 * is never instantiated.
 */
package app.filters2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new FilterPresenterImpl for view type V on each get() call. It needs only data,
 * schedulers and CompositeDisposable.
 */
public final class AllFiltersPresenterFactory<V extends FilterView> implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   /**
    * Despite its name, this provides the CompositeDisposable that becomes the presenter's third
    * constructor argument.
    */
   public final Provider<CompositeDisposable> networkManager;

   public AllFiltersPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.networkManager = networkManager;
   }

   public static <V extends FilterView> AllFiltersPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager) {
      return new AllFiltersPresenterFactory<>(dataManager, schedulerProvider, networkManager);
   }

   public static <V extends FilterView> FilterPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable networkManager) {
      return new FilterPresenterImpl<>(dataManager, schedulerProvider, networkManager);
   }

   @Override
   public FilterPresenterImpl<V> get() {
      // Each call builds a new presenter; whether presenters share a disposable depends on that
      // provider's scope.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.networkManager.get());
   }
}
