/*
 * Creates LiveSessionViewModel objects from five providers: Application, API service,
 * CompositeDisposable, SchedulerProvider and BaseActivity2. create stores the providers in a new
 * factory. Each get pulls one value from every provider, left to right, and passes them to
 * newInstance, whose constructor call makes a new view model each time. Callers that already have
 * the five objects can use newInstance on its own.
 */
package app.hms.viewmodel;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class LiveSessionViewModelFactory implements Provider {
  public final Provider<Application> application;

  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  public final Provider<BaseActivity2> baseProvider;


  public LiveSessionViewModelFactory(Provider<Application> application,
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
  public LiveSessionViewModel get() {
    // These get calls set the order in which the providers are asked, and that order must match
    // the view model constructor, with the Application first and the activity last.
    return newInstance(application.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), baseProvider.get());
  }

  public static LiveSessionViewModelFactory create(Provider<Application> application,
      Provider<DelegatingApiService> firstProvider, Provider<CompositeDisposable> secondProvider,
      Provider<SchedulerProvider> thirdProvider, Provider<BaseActivity2> baseProvider) {
    return new LiveSessionViewModelFactory(application, firstProvider, secondProvider, thirdProvider, baseProvider);
  }

  public static LiveSessionViewModel newInstance(Application application,
      DelegatingApiService firstProvider, CompositeDisposable secondProvider,
      SchedulerProvider thirdProvider, BaseActivity2 baseProvider) {
    return new LiveSessionViewModel(application, firstProvider, secondProvider, thirdProvider, baseProvider);
  }
}
