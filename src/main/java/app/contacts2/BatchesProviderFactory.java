/*
 * Builds ContactsViewModel objects from four providers: api service, composite disposable,
 * scheduler provider and a BaseActivity2. get asks each provider for a value on every call and
 * passes the values to newInstance. create builds the factory itself. The argument order here is
 * api, disposable, schedulers, activity, which differs from the presenter factories that put
 * schedulers before the disposable.
 */
package app.contacts2;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import co.valmera.app.ui.base.BaseActivity2;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchesProviderFactory implements Provider<ContactsViewModel>
{

public final Provider<DelegatingApiService> apiProvider;

public final Provider<CompositeDisposable> disposableProvider;

public final Provider<SchedulerProvider> schedulerProvider;

public final Provider<BaseActivity2>baseProvider;

public BatchesProviderFactory( Provider<DelegatingApiService>apiProvider,
    Provider<CompositeDisposable>disposableProvider, Provider<SchedulerProvider>schedulerProvider,
    Provider<BaseActivity2>baseProvider) {

    this.apiProvider = apiProvider;
    this.disposableProvider = disposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseProvider = baseProvider;
}

  @Override
  public ContactsViewModel get() {

    return newInstance(apiProvider.get(), disposableProvider.get(),schedulerProvider.get(), baseProvider.get());
  }

  public static BatchesProviderFactory create(Provider<DelegatingApiService>apiProvider,
      Provider<CompositeDisposable>disposableProvider, Provider<SchedulerProvider>schedulerProvider,
      Provider<BaseActivity2>baseProvider) {

    return new BatchesProviderFactory(apiProvider, disposableProvider,schedulerProvider,baseProvider);
  }

  /**
   * Builds the view model from ready values, passed to its constructor in the same order as the
   * parameters: api service, disposable, schedulers, activity.
   */
  public static ContactsViewModel newInstance(DelegatingApiService apiService,
      CompositeDisposable disposable, SchedulerProvider schedulerProvider,
      BaseActivity2 activity2) {

    return new ContactsViewModel(apiService, disposable, schedulerProvider, activity2);
  }
}
