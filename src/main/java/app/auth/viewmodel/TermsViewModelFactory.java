/*
 * Creates a TermsViewModel from four injected providers each time get() runs. create and the
 * constructor only keep the providers. get() resolves the data service, CompositeDisposable,
 * schedulers and activity in that order and hands the values to the static newInstance. Each get()
 * call gives a separate view model; any sharing of the disposable or activity comes from how the
 * providers themselves are scoped.
 */
package app.auth.viewmodel;

import co.valmera.app.ui.base.BaseActivity2;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Because the class implements raw Provider, the get() that returns TermsViewModel overrides
 * Object get() through a covariant return.
 */
public final class TermsViewModelFactory implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<CompositeDisposable> networkManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<BaseActivity2> baseActivity;

   public TermsViewModelFactory(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
      this.dataManager = dataManager;
      this.networkManager = networkManager;
      this.schedulerProvider = schedulerProvider;
      this.baseActivity = baseActivity;
   }

   public static TermsViewModelFactory create(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
      return new TermsViewModelFactory(dataManager, networkManager, schedulerProvider, baseActivity);
   }

   /**
    * Forwards the arguments unchanged. The CompositeDisposable value fills the compositeDisposable parameter, even
    * though its provider field is named networkManager.
    */
   public static TermsViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity) {
      return new TermsViewModel(dataManager, compositeDisposable, schedulerProvider, baseActivity);
   }

   @Override
   public TermsViewModel get() {
      // Java evaluates arguments left to right, so the providers are queried in the same order as
      // the constructor's parameters.
      return newInstance(this.dataManager.get(), this.networkManager.get(), this.schedulerProvider.get(), this.baseActivity.get());
   }
}
