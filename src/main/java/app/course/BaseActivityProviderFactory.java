/*
 * Builds ShipmentAddressViewModel objects from providers for an api service, a composite
 * disposable, a scheduler provider and a BaseActivity2. Each get call asks all four providers for
 * a value and passes the values to newInstance. create is the static way to build the factory
 * itself. The argument order is api, disposable, schedulers, activity, so any new caller must keep
 * that order rather than the one used by the presenter factories.
 */
package app.course;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import co.valmera.app.ui.base.BaseActivity2;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BaseActivityProviderFactory implements Provider<ShipmentAddressViewModel>
{

  public final Provider<DelegatingApiService> apiProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseActivity2>baseProvider;

  public BaseActivityProviderFactory( Provider<DelegatingApiService>apiProvider,
      Provider<CompositeDisposable>disposableProvider, Provider<SchedulerProvider>schedulerProvider,
      Provider<BaseActivity2>baseProvider) {

    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseProvider = baseProvider;
  }

  @Override
  public ShipmentAddressViewModel get() {

    return newInstance(apiProvider.get(), disposableProvider.get(),schedulerProvider.get(), baseProvider.get());
  }

  public static BaseActivityProviderFactory create(Provider<DelegatingApiService>apiProvider,
      Provider<CompositeDisposable>disposableProvider, Provider<SchedulerProvider>schedulerProvider,
      Provider<BaseActivity2>baseProvider) {

    return new BaseActivityProviderFactory(apiProvider, disposableProvider,schedulerProvider,
        baseProvider);
  }

  /**
   * Builds the view model directly from ready values, passed in the order api service, disposable,
   * schedulers, activity, without going through any provider.
   */
  public static ShipmentAddressViewModel newInstance(DelegatingApiService apiService,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider,
      BaseActivity2 activity2) {

    return new ShipmentAddressViewModel(apiService, disposable, schedulerProvider, activity2);
  }
}
