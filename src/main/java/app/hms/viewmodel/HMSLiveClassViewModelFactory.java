/*
 * Creates HMSLiveClassViewModel objects from five providers: the Application first, then the API
 * service, CompositeDisposable, SchedulerProvider and BaseActivity2. create only wraps the
 * providers in a factory. get draws one value from each provider, left to right, and passes them
 * to newInstance, which calls the view model constructor, so each get returns a new view model.
 * Code that already holds the five objects can call newInstance and skip the providers.
 */
package app.hms.viewmodel;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class HMSLiveClassViewModelFactory implements Provider {
  /**
   * Kept as a provider like the other inputs, so the Application is fetched at each get rather
   * than when the factory is built.
   */
  public final Provider<Application> application;

  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  public final Provider<BaseActivity2> baseProvider;

  public HMSLiveClassViewModelFactory(Provider<Application> application,
                         Provider<DelegatingApiService> firstProvider,
                         Provider<CompositeDisposable> secondProvider,
                         Provider<SchedulerProvider> thirdProvider,
                         Provider<BaseActivity2> baseProvider) {
    this.application = application;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public HMSLiveClassViewModel get() {
    return newInstance(application.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), baseProvider.get());
  }

  public static HMSLiveClassViewModelFactory create(Provider<Application> application,
      Provider<DelegatingApiService> firstProvider, Provider<CompositeDisposable> secondProvider,
      Provider<SchedulerProvider> thirdProvider, Provider<BaseActivity2> baseProvider) {
    return new HMSLiveClassViewModelFactory(application, firstProvider, secondProvider, thirdProvider, baseProvider);
  }

  public static HMSLiveClassViewModel newInstance(Application application,
      DelegatingApiService firstProvider, CompositeDisposable secondProvider,
      SchedulerProvider thirdProvider, BaseActivity2 baseProvider) {
    return new HMSLiveClassViewModel(application, firstProvider, secondProvider, thirdProvider, baseProvider);
  }
}
