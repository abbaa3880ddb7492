package app.homework;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import gw.a_2;

/**
 * Builds a new StudentHwPresenter on each get() call, from data, schedulers and a_2.
 */
public final class StudentHwPresenterFactory<V extends StudentHwView> implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<a_2> networkManager;

   public StudentHwPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> networkManager) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.networkManager = networkManager;
   }

   public static <V extends StudentHwView> StudentHwPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<a_2> networkManager) {
      return new StudentHwPresenterFactory<>(dataManager, schedulerProvider, networkManager);
   }

   /**
    * The a_2 argument goes into the presenter's compositeDisposable parameter.
    */
   public static <V extends StudentHwView> StudentHwPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, a_2 networkManager) {
      return new StudentHwPresenter<>(dataManager, schedulerProvider, networkManager);
   }

   @Override
   public StudentHwPresenter<V> get() {
      // Calls each provider on every get(), so presenters are not shared.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.networkManager.get());
   }
}
