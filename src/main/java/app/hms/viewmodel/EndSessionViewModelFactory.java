/*
 * Creates EndSessionViewModel objects from four providers: an API service, a CompositeDisposable,
 * a SchedulerProvider and a BaseActivity2. create stores the providers in a new factory. get asks
 * each provider for a value and passes the four to newInstance, which calls the view model
 * constructor, so every get returns a new view model. Code that already has the four objects can
 * call newInstance directly and skip the providers.
 */
package app.hms.viewmodel;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class EndSessionViewModelFactory implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  public final Provider<BaseActivity2> baseProvider;

  public EndSessionViewModelFactory(Provider<DelegatingApiService> firstProvider,
                         Provider<CompositeDisposable> secondProvider,
                         Provider<SchedulerProvider> thirdProvider,
                         Provider<BaseActivity2> baseProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public EndSessionViewModel get() {
    // Argument order must match the EndSessionViewModel constructor: disposable second and
    // schedulers third, the reverse of the order the batch presenter factory uses.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), baseProvider.get());
  }

  public static EndSessionViewModelFactory create(Provider<DelegatingApiService> firstProvider,
      Provider<CompositeDisposable> secondProvider, Provider<SchedulerProvider> thirdProvider,
      Provider<BaseActivity2> baseProvider) {
    return new EndSessionViewModelFactory(firstProvider, secondProvider, thirdProvider, baseProvider);
  }

  public static EndSessionViewModel newInstance(DelegatingApiService firstProvider,
      CompositeDisposable secondProvider, SchedulerProvider thirdProvider,
      BaseActivity2 baseProvider) {
    return new EndSessionViewModel(firstProvider, secondProvider, thirdProvider, baseProvider);
  }
}
