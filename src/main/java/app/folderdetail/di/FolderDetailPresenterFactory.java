/*
 * Supplies FreeResourcesPresenter instances for Dagger. The three providers given at construction
 * are read on each get(), and their current values go through newInstance into the presenter
 * constructor in the order data service, scheduler provider, composite disposable. The type
 * parameter V only narrows the presenter's view type and is fixed when create() builds the
 * factory.
 */
package app.folderdetail.di;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class FolderDetailPresenterFactory<V extends FreeResourcesMvpView> implements Provider<FreeResourcesPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable passed as the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> appContextProvider;

  public FolderDetailPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FreeResourcesPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), appContextProvider.get());
  }

  public static <V extends FreeResourcesMvpView> FolderDetailPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appContextProvider) {
    return new FolderDetailPresenterFactory<V>(dataManagerProvider, schedulerProvider, appContextProvider);
  }

  /**
   * Builds a presenter directly from already resolved dependencies without touching the providers;
   * get() delegates here.
   */
  public static <V extends FreeResourcesMvpView> FreeResourcesPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable appContext) {
    return new FreeResourcesPresenter<V>(dataManager, schedulerProvider, appContext);
  }
}
