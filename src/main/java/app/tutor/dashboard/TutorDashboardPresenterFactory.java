/*
 * Builds TutorDashboardPresenter instances from three providers. get() asks each provider for a
 * value and passes them to newInstance, so every call yields a new presenter. The static create
 * and newInstance let callers build the factory or a presenter directly.
 */
package app.tutor.dashboard;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public final class TutorDashboardPresenterFactory<V extends TutorDashboardView> implements Provider<TutorDashboardPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public TutorDashboardPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public TutorDashboardPresenter<V> get() {
    // The arguments follow the presenter constructor's order: data manager, schedulers,
    // disposables.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }

  /**
   * Generic over V, so one factory class serves any view type bounded by TutorDashboardView.
   */
  public static <V extends TutorDashboardView> TutorDashboardPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new TutorDashboardPresenterFactory<V>(dataManagerProvider, schedulerProvider, disposablesProvider);
  }

  public static <V extends TutorDashboardView> TutorDashboardPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposables) {
    return new TutorDashboardPresenter<V>(dataManager, schedulerProvider, disposables);
  }
}
