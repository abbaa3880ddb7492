package app.player;

import app.data.DelegatingApiService;
import app.di.data.SubscriberUpdateUtility;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new PlayerPresenter for view type V on each get() call. The argument order here differs
 * from the auth factories: the scheduler comes before CompositeDisposable.
 */
public final class PlayerPresenterFactory<V extends PlayerView2> implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<CompositeDisposable> networkManager;
   public final Provider<SubscriberUpdateUtility> analyticsHelper;

   public PlayerPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager, Provider<SubscriberUpdateUtility> analyticsHelper) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.networkManager = networkManager;
      this.analyticsHelper = analyticsHelper;
   }

   public static <V extends PlayerView2> PlayerPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkManager, Provider<SubscriberUpdateUtility> analyticsHelper) {
      return new PlayerPresenterFactory<>(dataManager, schedulerProvider, networkManager, analyticsHelper);
   }

   /**
    * Passes dependencies in the presenter constructor's order: data, schedulers, CompositeDisposable, then
    * SubscriberUpdateUtility. Swapping the CompositeDisposable and SchedulerProvider arguments would not compile,
    * because their types differ.
    */
   public static <V extends PlayerView2> PlayerPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable networkManager, SubscriberUpdateUtility analyticsHelper) {
      return new PlayerPresenter<>(dataManager, schedulerProvider, networkManager, analyticsHelper);
   }

   @Override
   public PlayerPresenter<V> get() {
      // Resolves all four providers on every call, so each presenter gets the providers' current
      // values.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.networkManager.get(), this.analyticsHelper.get());
   }
}
