/*
 * Creates NoticeHistoryViewModel objects from five providers: API service, CompositeDisposable,
 * SchedulerProvider, BaseActivity2 and Application. create only wraps them in a new factory. get
 * asks each provider once, in that order, and passes the values to newInstance, which calls the
 * view model constructor, so every get returns a new view model. Code that already has the five
 * objects can call newInstance directly.
 */
package notices;

import android.app.Application;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class NoticeHistoryViewModelFactory implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  public final Provider<BaseActivity2> baseProvider;

  /**
   * Unlike in the HMS factories, the Application provider comes last here, both in the constructor
   * and in the view model's argument list.
   */
  public final Provider<Application> application;

  public NoticeHistoryViewModelFactory(Provider<DelegatingApiService> firstProvider,
                         Provider<CompositeDisposable> secondProvider,
                         Provider<SchedulerProvider> thirdProvider,
                         Provider<BaseActivity2> baseProvider,
                         Provider<Application> application) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.baseProvider = baseProvider;
    this.application = application;
  }

  @Override
  public NoticeHistoryViewModel get() {
    // Values are fetched left to right before newInstance runs, so an exception from any provider
    // means no view model is built.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), baseProvider.get(), application.get());
  }

  public static NoticeHistoryViewModelFactory create(Provider<DelegatingApiService> firstProvider,
      Provider<CompositeDisposable> secondProvider, Provider<SchedulerProvider> thirdProvider,
      Provider<BaseActivity2> baseProvider, Provider<Application> application) {
    return new NoticeHistoryViewModelFactory(firstProvider, secondProvider, thirdProvider, baseProvider, application);
  }

  public static NoticeHistoryViewModel newInstance(DelegatingApiService firstProvider,
      CompositeDisposable secondProvider, SchedulerProvider thirdProvider,
      BaseActivity2 baseProvider, Application application) {
    return new NoticeHistoryViewModel(firstProvider, secondProvider, thirdProvider, baseProvider, application);
  }
}
