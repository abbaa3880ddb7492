/*
 * Builds LoginViewModel objects from six providers: a CompositeDisposable, a SchedulerProvider, a
 * BaseActivity2, the Application, the API service and a BaseHelper. create only stores them in a
 * new factory. get reads each provider once, in that order, and passes the values to newInstance,
 * which calls the view model constructor, so each get returns a new view model. Callers that hold
 * the six objects can use newInstance and skip the providers.
 */
package app.injection.login;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;
import co.valmera.app.ui.base.BaseHelper;
import co.valmera.app.ui.common.loginV2.LoginViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class LoginViewModelFactory implements Provider {
  /**
   * In this factory firstProvider holds the CompositeDisposable and thirdProvider holds the API
   * service, which is passed fifth, after the Application.
   */
  public final Provider<CompositeDisposable> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<BaseActivity2> baseProvider;

  public final Provider<Application> application;

  public final Provider<DelegatingApiService> thirdProvider;

  public final Provider<BaseHelper> fourthProvider;


  public LoginViewModelFactory(Provider<CompositeDisposable> firstProvider,
                                    Provider<SchedulerProvider> secondProvider,
                                    Provider<BaseActivity2> baseProvider,
                                    Provider<Application> application,
                                    Provider<DelegatingApiService> thirdProvider,
                                    Provider<BaseHelper> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.baseProvider = baseProvider;
    this.application = application;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public LoginViewModel get() {
    // These get calls set the order in which the providers are asked, and that order must line up
    // with the parameter list of newInstance.
    return newInstance(firstProvider.get(), secondProvider.get(), baseProvider.get(), application.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static LoginViewModelFactory create(Provider<CompositeDisposable> firstProvider,
      Provider<SchedulerProvider> secondProvider, Provider<BaseActivity2> baseProvider,
      Provider<Application> application, Provider<DelegatingApiService> thirdProvider,
      Provider<BaseHelper> fourthProvider) {
    return new LoginViewModelFactory(firstProvider, secondProvider, baseProvider, application, thirdProvider, fourthProvider);
  }

  public static LoginViewModel newInstance(CompositeDisposable firstProvider,
      SchedulerProvider secondProvider, BaseActivity2 baseProvider, Application application,
      DelegatingApiService thirdProvider, BaseHelper fourthProvider) {
    return new LoginViewModel(firstProvider, secondProvider, baseProvider, application, thirdProvider, fourthProvider);
  }
}
