package app.batchdetails;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import gw.a_2;

/**
 * Builds a new BatchDetailPresenterImpl for view type V on each get() call, from data, schedulers
 * and a_2.
 */
public final class BatchDetailsPresenterFactory<V extends BatchDetailView> implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<a_2> networkManager;

   public BatchDetailsPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> networkManager) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.networkManager = networkManager;
   }

   public static <V extends BatchDetailView> BatchDetailsPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> networkManager) {
      return new BatchDetailsPresenterFactory<>(dataManager, schedulerProvider, networkManager);
   }

   /**
    * Returns the concrete implementation, which the injector then stores under the
    * BatchDetailPresenter type.
    */
   public static <V extends BatchDetailView> BatchDetailPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, a_2 networkManager) {
      return new BatchDetailPresenterImpl<>(dataManager, schedulerProvider, networkManager);
   }

   @Override
   public BatchDetailPresenterImpl<V> get() {
      // Resolves the providers again on every call.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.networkManager.get());
   }
}
