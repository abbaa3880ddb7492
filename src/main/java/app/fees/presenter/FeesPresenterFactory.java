/*
 * Supplies FeesPresenter instances. The factory holds providers for the data service, the
 * scheduler provider and the disposable container. Each get call reads all three and passes them
 * through the static newInstance to the presenter's injected constructor.
 */
package app.fees.presenter;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class FeesPresenterFactory<V extends FeesView> implements Provider {
   public final Provider<CompositeDisposable> compositeDisposable;
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;

   public FeesPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.compositeDisposable = compositeDisposable;
   }

   /**
    * Only wraps the providers; nothing is read from them until get runs.
    */
   public static <V extends FeesView> FeesPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      return new FeesPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
   }

   /**
    * Static, so a caller holding ready dependencies can construct a presenter without providers.
    */
   public static <V extends FeesView> FeesPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new FeesPresenter<>(dataManager, schedulerProvider, compositeDisposable);
   }

   @Override
   public FeesPresenter<V> get() {
      // The providers are read on every call rather than once, so each get returns a separate
      // presenter built from whatever the providers return at that moment.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
   }
}
