/*
 * Supplies BatchSettingsPresenter instances for Dagger. get() resolves the data service, scheduler
 * provider and composite disposable providers at that moment and passes them, in that order, to
 * newInstance, which calls the presenter's @Inject constructor. Each get() therefore constructs a
 * separate presenter.
 */
package batch;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class BatchSettingsPresenterFactory<V extends BatchSettingsView> implements Provider<BatchSettingsPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable given as the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> appContextProvider;

  public BatchSettingsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BatchSettingsPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), appContextProvider.get());
  }

  public static <V extends BatchSettingsView> BatchSettingsPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appContextProvider) {
    // create() and the constructor do the same thing; create() only lets V be inferred at the call
    // site.
    return new BatchSettingsPresenterFactory<V>(dataManagerProvider, schedulerProvider, appContextProvider);
  }

  /**
   * Static path for callers that hold resolved dependencies and need no provider lookups.
   */
  public static <V extends BatchSettingsView> BatchSettingsPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable appContext) {
    return new BatchSettingsPresenter<V>(dataManager, schedulerProvider, appContext);
  }
}
