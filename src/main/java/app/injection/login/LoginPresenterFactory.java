/*
 * Builds LoginPresenter objects from five providers: the API service, a CompositeDisposable, a
 * SchedulerProvider, an AppUtils2 and a BaseActivity2. create stores the providers in a new
 * factory. get takes one value from each, in field order, and passes them to newInstance, which
 * calls the presenter constructor, so every get returns a new presenter. Code that already holds
 * the five objects can also use newInstance.
 */
package app.injection.login;

import app.constants.AppUtils2;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;
import co.valmera.app.ui.common.loginV2.LoginPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class LoginPresenterFactory implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  /**
   * Supplies the AppUtils2 value, which is passed fourth, just before the activity.
   */
  public final Provider<AppUtils2> fourthProvider;

  public final Provider<BaseActivity2> baseProvider;

  public LoginPresenterFactory(Provider<DelegatingApiService> firstProvider,
                                    Provider<CompositeDisposable> secondProvider,
                                    Provider<SchedulerProvider> thirdProvider,
                                    Provider<AppUtils2> fourthProvider,
                                    Provider<BaseActivity2> baseProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public LoginPresenter get() {
    // All five values are fetched as arguments before newInstance runs, so if any provider throws,
    // this call stops before the presenter is built.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), baseProvider.get());
  }

  public static LoginPresenterFactory create(Provider<DelegatingApiService> firstProvider,
      Provider<CompositeDisposable> secondProvider, Provider<SchedulerProvider> thirdProvider,
      Provider<AppUtils2> fourthProvider, Provider<BaseActivity2> baseProvider) {
    return new LoginPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, baseProvider);
  }

  public static LoginPresenter newInstance(DelegatingApiService firstProvider,
      CompositeDisposable secondProvider, SchedulerProvider thirdProvider, AppUtils2 fourthProvider,
      BaseActivity2 baseProvider) {
    return new LoginPresenter(firstProvider, secondProvider, thirdProvider, fourthProvider, baseProvider);
  }
}
