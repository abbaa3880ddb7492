/*
 * Creates an OfflinePlayerPresenter each time get() runs, from five providers: the data service,
 * the CompositeDisposable, the schedulers, the activity and the application. The constructor and
 * create only store the providers. get() resolves all five and forwards them through the static
 * newInstance, which callers can also use directly with ready values. Whether successive
 * presenters share an activity, application or disposable depends on how those providers are
 * scoped.
 */
package app.player;

import android.app.Application;

import co.valmera.app.ui.base.BaseActivity2;
import co.valmera.app.ui.common.offline.player.OfflinePlayerPresenter;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Because the class implements raw Provider, the typed get() overrides Object get() through a
 * covariant return type.
 */
public final class OfflinePlayerPresenterFactory implements Provider {
   public final Provider<DelegatingApiService> dataManager;
   /**
    * Supplies the CompositeDisposable that is passed as the presenter's second argument.
    */
   public final Provider<CompositeDisposable> networkManager;
   public final Provider<SchedulerProvider> schedulerProvider;
   public final Provider<BaseActivity2> baseActivity;
   public final Provider<Application> application;

   public OfflinePlayerPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity, Provider<Application> application) {
      this.dataManager = dataManager;
      this.networkManager = networkManager;
      this.schedulerProvider = schedulerProvider;
      this.baseActivity = baseActivity;
      this.application = application;
   }

   public static OfflinePlayerPresenterFactory create(Provider<DelegatingApiService> dataManager, Provider<CompositeDisposable> networkManager, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity, Provider<Application> application) {
      return new OfflinePlayerPresenterFactory(dataManager, networkManager, schedulerProvider, baseActivity, application);
   }

   /**
    * Keeps the constructor's order: data, CompositeDisposable, schedulers, activity, application. The two
    * context-like arguments are distinct types, so mixing them up would fail to compile.
    */
   public static OfflinePlayerPresenter newInstance(DelegatingApiService dataManager, CompositeDisposable networkManager, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity, Application application) {
      return new OfflinePlayerPresenter(dataManager, networkManager, schedulerProvider, baseActivity, application);
   }

   @Override
   public OfflinePlayerPresenter get() {
      // The providers are read left to right, matching the parameter order of newInstance.
      return newInstance(this.dataManager.get(), this.networkManager.get(), this.schedulerProvider.get(), this.baseActivity.get(), this.application.get());
   }
}
