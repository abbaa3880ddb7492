/*
 * Builds BatchListViewModel instances, each from a data manager, a CompositeDisposable, a
 * scheduler provider and a BaseActivity2 drawn from four stored providers. get reads every
 * provider on each call, so each call returns a new view model, and nothing is cached. create
 * mirrors the constructor, and newInstance skips the providers entirely. The four dependencies
 * have distinct types, so passing them out of order fails to compile instead of mixing them up.
 */
package app.di.session;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class SessionPresenterProvider implements Provider<BatchListViewModel> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> networkManagerProvider;

  public final Provider<SchedulerProvider> eventLoggerProvider;

  /**
   * Supplies the activity handed to each new view model, and it is asked again on every get call.
   */
  public final Provider<BaseActivity2> baseActivityProvider;

  /**
   * The parameter order differs from the other factories: CompositeDisposable comes before SchedulerProvider.
   */
  public SessionPresenterProvider(Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> networkManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider, Provider<BaseActivity2> baseActivityProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public BatchListViewModel get() {
    // Calls each provider exactly once per call, in the order the view model constructor takes
    // them.
    return newInstance(dataManagerProvider.get(), networkManagerProvider.get(), eventLoggerProvider.get(), baseActivityProvider.get());
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static SessionPresenterProvider create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> networkManagerProvider,
      Provider<SchedulerProvider> eventLoggerProvider, Provider<BaseActivity2> baseActivityProvider) {
    return new SessionPresenterProvider(dataManagerProvider, networkManagerProvider, eventLoggerProvider, baseActivityProvider);
  }

  /**
   * The argument order is data manager, CompositeDisposable, scheduler, activity, matching the BatchListViewModel
   * constructor.
   */
  public static BatchListViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity) {
    return new BatchListViewModel(dataManager, compositeDisposable, schedulerProvider, baseActivity);
  }
}
