/*
 * Builds CourseOverviewPresenter objects from providers for an api service, a scheduler provider
 * and a composite disposable. Each get call asks all three providers for a value and passes the
 * values to newInstance, so the result depends on what the providers hand out. create builds the
 * factory itself, and the caller picks the view type V.
 */
package app.course;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TutorProviderFactory <V extends CourseOverviewView> implements Provider<CourseOverviewPresenter<V>>
{
  public final Provider<DelegatingApiService> apiProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public TutorProviderFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {

    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CourseOverviewPresenter<V> get() {

    return newInstance(apiProvider.get(), schedulerProvider.get(),disposableProvider.get());
  }

  public static <V extends CourseOverviewView> TutorProviderFactory<V> create(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider>schedulerProvider, Provider<CompositeDisposable>disposableProvider) {

      return new TutorProviderFactory<V> (apiProvider, schedulerProvider, disposableProvider);
    }

  /**
   * Builds the presenter from ready values without providers. The constructor receives them in the
   * order api service, schedulers, disposable, and V only types the result.
   */
  public static <V extends CourseOverviewView> CourseOverviewPresenter<V> newInstance(DelegatingApiService apiService,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {

      return new CourseOverviewPresenter<V> (apiService, schedulerProvider, disposable);
    }
}
