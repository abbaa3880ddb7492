/*
 * Lets the injection graph create StudentHwPresenter objects. The constructor and create only
 * store three providers. get() resolves each one and forwards the values through newInstance in
 * the constructor's order: data, schedulers, CompositeDisposable. V only fixes the presenter's
 * view type.
 */
package app.homework;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new StudentHwPresenter on each get() call, from data, schedulers and CompositeDisposable.
 */
public final class StudentHwPresenterFactory<V extends StudentHwView> implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   /**
    * Provides the CompositeDisposable in which the presenter registers its network subscriptions.
    */
   public final Provider<CompositeDisposable> networkManager;

   public StudentHwPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.networkManager = networkManager;
   }

   public static <V extends StudentHwView> StudentHwPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager) {
      return new StudentHwPresenterFactory<>(dataManager, schedulerProvider, networkManager);
   }

   /**
    * The CompositeDisposable argument goes into the presenter's compositeDisposable parameter.
    */
   public static <V extends StudentHwView> StudentHwPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable networkManager) {
      return new StudentHwPresenter<>(dataManager, schedulerProvider, networkManager);
   }

   @Override
   public StudentHwPresenter<V> get() {
      // Each call builds a new presenter, so fields such as the saved text or the last status are
      // not carried over from earlier presenters.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.networkManager.get());
   }
}
