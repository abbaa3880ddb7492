/*
 * Produces DashboardPresenter objects for injection from three stored providers of data service,
 * scheduler provider and CompositeDisposable. get() reads all three and passes them to
 * newInstance. create wraps the constructor, and newInstance builds a presenter directly from
 * concrete values.
 */
package app.studentdashboard;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ViewPresenterFactory<V extends DashboardView> implements Provider<DashboardPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public ViewPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public DashboardPresenter<V> get() {
    // Each call queries the providers afresh, so two presenters get distinct dependencies unless
    // the providers return shared ones.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkProvider.get());
  }

  public static <V extends DashboardView> ViewPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    return new ViewPresenterFactory<V>(dataManagerProvider, schedulerProvider, networkProvider);
  }

  public static <V extends DashboardView> DashboardPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable networkProvider) {
    return new DashboardPresenter<V>(dataManager, schedulerProvider, networkProvider);
  }
}
