/*
 * Builds StudentProfilePresenterImpl objects from providers for an api service, a scheduler
 * provider and a composite disposable. Each get call asks the three providers for a value and
 * passes the values to newInstance, so results follow whatever the providers hand out. create
 * builds the factory itself, and the caller picks the view type V.
 */
package app.profile;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileProviderFactory < V extends
StudentProfileView> implements Provider<StudentProfilePresenterImpl<V>>
{
  public final Provider<DelegatingApiService> apiProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public ProfileProviderFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {

    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public StudentProfilePresenterImpl<V>  get() {
     return newInstance(apiProvider.get(),schedulerProvider.get(),disposableProvider.get());
  }

  public static <V extends StudentProfileView> ProfileProviderFactory<V> create(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {

      return new ProfileProviderFactory<V> (apiProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Builds the presenter directly from ready values. The constructor receives them in the order
   * api service, schedulers, disposable, and V only types the result.
   */
  public static <V extends StudentProfileView> StudentProfilePresenterImpl<V> newInstance
      (DelegatingApiService apiManager, SchedulerProvider schedulerProvider,
          CompositeDisposable compositeDisposable) {

      return new StudentProfilePresenterImpl<V>(apiManager, schedulerProvider, compositeDisposable);
  }
}
