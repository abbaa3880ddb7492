/*
 * Builds an OtpViewModel each time get() is called, from four providers: the data service, the
 * CompositeDisposable, the schedulers and the activity. The constructor and create only store
 * those providers, so nothing is resolved until get(). get() then asks each provider for a value
 * and passes all four through the static newInstance, which can also be called directly with ready
 * values. Whether view models share a disposable or an activity depends on how those providers are
 * scoped.
 */
package app.auth.viewmodel;

import co.valmera.app.ui.base.BaseActivity2;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The class implements the raw Provider type, so the typed get() overrides Object get() through a
 * covariant return type.
 */
public final class OtpViewModelFactory implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<CompositeDisposable> networkManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<BaseActivity2> baseActivity;

   public OtpViewModelFactory(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
      this.dataManager = dataManager;
      this.networkManager = networkManager;
      this.schedulerProvider = schedulerProvider;
      this.baseActivity = baseActivity;
   }

   public static OtpViewModelFactory create(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity) {
      return new OtpViewModelFactory(dataManager, networkManager, schedulerProvider, baseActivity);
   }

   /**
    * Forwards the arguments unchanged. The CompositeDisposable value becomes the view model's compositeDisposable,
    * even though its provider field is named networkManager.
    */
   public static OtpViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity) {
      return new OtpViewModel(dataManager, compositeDisposable, schedulerProvider, baseActivity);
   }

   @Override
   public OtpViewModel get() {
      return newInstance(this.dataManager.get(), this.networkManager.get(), this.schedulerProvider.get(), this.baseActivity.get());
   }
}
