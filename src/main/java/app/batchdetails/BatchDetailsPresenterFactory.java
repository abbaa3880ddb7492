/*
 * Supplies BatchDetailPresenterImpl instances to the injection graph. The constructor stores three
 * providers and create wraps that constructor. get() resolves each provider and passes the values
 * through newInstance in the presenter constructor's order: data, schedulers, CompositeDisposable.
 * V only fixes the presenter's view type; no value of type V is created or needed here.
 */
package app.batchdetails;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new BatchDetailPresenterImpl for view type V on each get() call, from data, schedulers
 * and CompositeDisposable.
 */
public final class BatchDetailsPresenterFactory<V extends BatchDetailView> implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   /**
    * Despite the name, this supplies the CompositeDisposable, which is the presenter's third
    * constructor argument.
    */
   public final Provider<CompositeDisposable> networkManager;

   public BatchDetailsPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.networkManager = networkManager;
   }

   public static <V extends BatchDetailView> BatchDetailsPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager) {
      return new BatchDetailsPresenterFactory<>(dataManager, schedulerProvider, networkManager);
   }

   public static <V extends BatchDetailView> BatchDetailPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable networkManager) {
      return new BatchDetailPresenterImpl<>(dataManager, schedulerProvider, networkManager);
   }

   @Override
   public BatchDetailPresenterImpl<V> get() {
      // The providers are resolved afresh on each call, so every call makes a new presenter; it
      // shares a disposable only if that provider returns the same one.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.networkManager.get());
   }
}
