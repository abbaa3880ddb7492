/*
 * Builds BatchClassPresenter objects from three providers: an api service, a scheduler provider
 * and a composite disposable. get asks each provider for a value on every call and passes the
 * values to newInstance, so what each call returns depends on what those providers hand out.
 * create is a static way to build the factory itself, and the caller picks the view type V.
 */
package app.batch.schedule;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreateClassProviderFactory <V extends BatchClassView> implements  Provider<BatchClassPresenter<V>>
{
  public final Provider<DelegatingApiService> apiProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public CreateClassProviderFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {

        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

  @Override
  public BatchClassPresenter<V> get() {

    return newInstance(apiProvider.get(), schedulerProvider.get(),disposableProvider.get());
  }

  public static <V extends BatchClassView> CreateClassProviderFactory<V> create
      (Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> disposableProvider) {

        return new CreateClassProviderFactory<V>(apiProvider, schedulerProvider, disposableProvider);
    }

  /**
   * Builds a presenter straight from ready values, with no providers involved. The arguments go to
   * the constructor in the order api service, schedulers, disposable, and V only types the result.
   */
  public static <V extends BatchClassView> BatchClassPresenter<V> newInstance
      (DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
          CompositeDisposable disposable) {

    return new BatchClassPresenter<V>(dataManager, schedulerProvider, disposable);
    }
}
