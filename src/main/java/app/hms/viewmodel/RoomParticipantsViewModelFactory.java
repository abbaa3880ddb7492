/*
 * Creates RoomParticipantsViewModel objects from an Application, an API service and a
 * BaseActivity2 provider, the same three inputs the HMS participants factory takes. get asks each
 * provider once and forwards the values to newInstance, which calls the constructor, so every get
 * gives a new view model. create only wraps the providers.
 */
package app.hms.viewmodel;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

public final class RoomParticipantsViewModelFactory implements Provider {
  public final Provider<Application> application;

  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<BaseActivity2> baseProvider;


  public RoomParticipantsViewModelFactory(Provider<Application> application,
                         Provider<DelegatingApiService> firstProvider,
                         Provider<BaseActivity2> baseProvider) {
    this.application = application;
    this.firstProvider = firstProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public RoomParticipantsViewModel get() {
    // Arguments go in Application, service, activity order, which both newInstance and the
    // constructor expect.
    return newInstance(application.get(), firstProvider.get(), baseProvider.get());
  }

  public static RoomParticipantsViewModelFactory create(Provider<Application> application,
      Provider<DelegatingApiService> firstProvider, Provider<BaseActivity2> baseProvider) {
    return new RoomParticipantsViewModelFactory(application, firstProvider, baseProvider);
  }

  public static RoomParticipantsViewModel newInstance(Application application,
      DelegatingApiService firstProvider, BaseActivity2 baseProvider) {
    return new RoomParticipantsViewModel(application, firstProvider, baseProvider);
  }
}
