/*
 * Creates HmsParticipantsViewModel objects from an Application, an API service and a
 * BaseActivity2, with no disposable or scheduler provider. get takes one value from each provider
 * in that order and passes them to newInstance, which calls the constructor, so every get yields a
 * new view model. create just wraps the three providers.
 */
package app.hms.viewmodel;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

public final class HmsParticipantsViewModelFactory implements Provider {
  public final Provider<Application> application;

  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<BaseActivity2> baseProvider;


  public HmsParticipantsViewModelFactory(Provider<Application> application,
                         Provider<DelegatingApiService> firstProvider,
                         Provider<BaseActivity2> baseProvider) {
    this.application = application;
    this.firstProvider = firstProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public HmsParticipantsViewModel get() {
    // The order here must stay Application, service, activity to match the parameters of
    // newInstance.
    return newInstance(application.get(), firstProvider.get(), baseProvider.get());
  }

  public static HmsParticipantsViewModelFactory create(Provider<Application> application,
      Provider<DelegatingApiService> firstProvider, Provider<BaseActivity2> baseProvider) {
    return new HmsParticipantsViewModelFactory(application, firstProvider, baseProvider);
  }

  public static HmsParticipantsViewModel newInstance(Application application,
      DelegatingApiService firstProvider, BaseActivity2 baseProvider) {
    return new HmsParticipantsViewModel(application, firstProvider, baseProvider);
  }
}
