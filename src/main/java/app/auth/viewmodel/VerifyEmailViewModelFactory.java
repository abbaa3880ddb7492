/*
 * Produces a VerifyEmailViewModel on each get() call from four providers held in fields. The
 * constructor and the static create alias only store the providers. get() resolves the data
 * service, CompositeDisposable, schedulers and activity and forwards them through newInstance,
 * which callers with ready values can also use directly. The providers are queried again on every
 * call, so whether instances are shared is decided by how those providers are scoped.
 */
package app.auth.viewmodel;

import co.valmera.app.ui.base.BaseActivity2;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Because it implements the raw Provider type, the get() that returns VerifyEmailViewModel
 * overrides Object get() through a covariant return.
 */
public final class VerifyEmailViewModelFactory implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   /**
    * Holds the provider for the CompositeDisposable that becomes the view model's second
    * constructor argument.
    */
   public final Provider<CompositeDisposable> networkManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<BaseActivity2> baseActivity;

   public VerifyEmailViewModelFactory(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
      this.dataManager = dataManager;
      this.networkManager = networkManager;
      this.schedulerProvider = schedulerProvider;
      this.baseActivity = baseActivity;
   }

   public static VerifyEmailViewModelFactory create(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
      return new VerifyEmailViewModelFactory(dataManager, networkManager, schedulerProvider, baseActivity);
   }

   /**
    * Passes the arguments straight to the constructor in the same order. The CompositeDisposable argument fills
    * the view model's compositeDisposable slot, even though its provider field is named
    * networkManager.
    */
   public static VerifyEmailViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity) {
      return new VerifyEmailViewModel(dataManager, compositeDisposable, schedulerProvider, baseActivity);
   }

   @Override
   public VerifyEmailViewModel get() {
      return newInstance(this.dataManager.get(), this.networkManager.get(), this.schedulerProvider.get(), this.baseActivity.get());
   }
}
