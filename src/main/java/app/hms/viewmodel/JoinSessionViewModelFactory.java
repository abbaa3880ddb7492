/*
 * Creates JoinSessionViewModel objects from four providers: API service, CompositeDisposable,
 * SchedulerProvider and BaseActivity2, in that order. create only stores them in a new factory.
 * get reads each provider once per call and forwards the results to newInstance, which runs the
 * view model constructor, so each get returns a separate view model. Code that already holds the
 * four objects can call newInstance and skip the providers.
 */
package app.hms.viewmodel;

import app.data.DelegatingApiService;

import co.valmera.app.ui.base.BaseActivity2;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class JoinSessionViewModelFactory implements Provider {
  public final Provider<DelegatingApiService> firstProvider;

  public final Provider<CompositeDisposable> secondProvider;

  public final Provider<SchedulerProvider> thirdProvider;

  public final Provider<BaseActivity2> baseProvider;

  public JoinSessionViewModelFactory(Provider<DelegatingApiService> firstProvider,
                         Provider<CompositeDisposable> secondProvider,
                         Provider<SchedulerProvider> thirdProvider,
                         Provider<BaseActivity2> baseProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public JoinSessionViewModel get() {
    // Each call reads every provider again, so if a provider hands out new objects, each view
    // model gets its own disposable and scheduler.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), baseProvider.get());
  }

  public static JoinSessionViewModelFactory create(Provider<DelegatingApiService> firstProvider,
      Provider<CompositeDisposable> secondProvider, Provider<SchedulerProvider> thirdProvider,
      Provider<BaseActivity2> baseProvider) {
    return new JoinSessionViewModelFactory(firstProvider, secondProvider, thirdProvider, baseProvider);
  }

  public static JoinSessionViewModel newInstance(DelegatingApiService firstProvider,
      CompositeDisposable secondProvider, SchedulerProvider thirdProvider,
      BaseActivity2 baseProvider) {
    return new JoinSessionViewModel(firstProvider, secondProvider, thirdProvider, baseProvider);
  }
}
