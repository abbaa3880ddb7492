/*
 * Builds TestTimingsPresenterImpl instances for dependency injection. The constructor stores three
 * providers, and create is a static shortcut for the same construction. newInstance wires
 * dependencies that are already resolved. get asks each provider for a value and passes the
 * results to newInstance, so every call returns a new presenter.
 */
package app.di;

import app.mvp.MvpView;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PresenterFactory<V extends MvpView> implements Provider {
   public final Provider<DelegatingApiService> dataManagerProvider;
   public final Provider<SchedulerProvider> rxSchedulerProvider;
   public final Provider<CompositeDisposable> disposableProvider;

   public PresenterFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> rxSchedulerProvider, Provider<CompositeDisposable> disposableProvider) {
      this.dataManagerProvider = dataManagerProvider;
      this.rxSchedulerProvider = rxSchedulerProvider;
      this.disposableProvider = disposableProvider;
   }

   public static <V extends MvpView> PresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> rxSchedulerProvider, Provider<CompositeDisposable> disposableProvider) {
      return new PresenterFactory<>(dataManagerProvider, rxSchedulerProvider, disposableProvider);
   }

   /**
    * Builds the presenter straight from resolved dependencies, for callers that already hold them;
    * get goes through it, so both paths build the presenter the same way.
    */
   public static <V extends MvpView> TestTimingsPresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new TestTimingsPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
   }

   @Override
   public TestTimingsPresenterImpl<V> get() {
      // The providers are asked at call time, not at construction, so each presenter gets whatever
      // the providers return at that moment.
      return newInstance(this.dataManagerProvider.get(), this.rxSchedulerProvider.get(), this.disposableProvider.get());
   }
}
