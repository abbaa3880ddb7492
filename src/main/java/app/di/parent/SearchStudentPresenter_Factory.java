/*
 * Creates SearchStudentPresenter objects for any view type extending SearchStudentMvpView. The
 * factory keeps providers for DelegatingApiService, SchedulerProvider and CompositeDisposable.
 * get() resolves them at call time and passes them to newInstance, which calls the presenter's
 * constructor. Every get() therefore yields a separate presenter.
 */
package app.di.parent;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchStudentPresenter_Factory<V extends SearchStudentMvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableManagerProvider;

  public SearchStudentPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableManagerProvider = disposableManagerProvider;
  }

  /**
   * Each call constructs a new presenter; none is cached between calls.
   */
  @Override
  public SearchStudentPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableManagerProvider.get());
  }

  /**
   * V only shapes the returned presenter's type and does not change which dependencies are
   * supplied.
   */
  public static <V extends SearchStudentMvpView> SearchStudentPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableManagerProvider) {
    return new SearchStudentPresenter_Factory<V>(dataManagerProvider, schedulerProvider, disposableManagerProvider);
  }

  public static <V extends SearchStudentMvpView> SearchStudentPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposableManager) {
    return new SearchStudentPresenter<V>(dataManager, schedulerProvider, disposableManager);
  }
}
