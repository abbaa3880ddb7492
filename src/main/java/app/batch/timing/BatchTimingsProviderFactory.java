/*
 * Builds ClassTimingPresenterImpl objects from an api service provider, a scheduler provider and a
 * composite disposable provider. Each call to get asks all three providers for a value and passes
 * the values to newInstance, so the result depends on what those providers hand out. create builds
 * the factory itself, and the caller picks the view type V.
 */
package app.batch.timing;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BatchTimingsProviderFactory<V extends ClassTimingView> implements Provider<ClassTimingPresenterImpl<V>> {

  public final Provider<DelegatingApiService> apiProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public BatchTimingsProviderFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {

    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ClassTimingPresenterImpl<V> get() {

    return newInstance(apiProvider.get(), schedulerProvider.get(),disposableProvider.get());
  }

  public static <V extends ClassTimingView> BatchTimingsProviderFactory<V> create(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {

        return new BatchTimingsProviderFactory<V>(apiProvider, schedulerProvider, disposableProvider);
    }

  /**
   * Builds the presenter directly from ready values without providers. The arguments go to the
   * constructor in the order api service, schedulers, disposable, and V only types the result.
   */
  public static <V extends ClassTimingView> ClassTimingPresenterImpl<V> newInstance
      (DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
          CompositeDisposable disposable) {

    return new ClassTimingPresenterImpl<V>(dataManager, schedulerProvider, disposable);
    }
}
