/*
 * Makes CourseOverviewPresenter objects for injection. The constructor keeps providers for the
 * data service, scheduler provider and CompositeDisposable; get() reads all three on each call and
 * passes them to newInstance. create is a static alias for the constructor, and newInstance builds
 * a presenter from values already in hand.
 */
package overview.presenter;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class RecommendBundlePresenterFactory<V extends CourseOverviewView> implements Provider<CourseOverviewPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> networkProvider;

  public RecommendBundlePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public CourseOverviewPresenter<V> get() {
    // The providers are queried on every call, so any sharing of dependencies between presenters
    // comes from the providers' own scoping.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), networkProvider.get());
  }

  public static <V extends CourseOverviewView> RecommendBundlePresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> networkProvider) {
    return new RecommendBundlePresenterFactory<V>(dataManagerProvider, schedulerProvider, networkProvider);
  }

  public static <V extends CourseOverviewView> CourseOverviewPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable networkProvider) {
    return new CourseOverviewPresenter<V>(dataManager, schedulerProvider, networkProvider);
  }
}
