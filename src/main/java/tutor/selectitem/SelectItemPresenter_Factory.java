/*
 * Supplies SelectItemPresenter instances for dependency injection. get reads a data manager, a
 * scheduler provider and a composite disposable from their providers and passes them to
 * newPresenter, which calls the presenter's injected constructor. newInstance builds the factory
 * from the three providers. Each get call returns a newly created presenter.
 */
package tutor.selectitem;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class SelectItemPresenter_Factory<V extends SelectItemMvpView> implements Provider {
  /**
   * Each provider is asked for its value on every get call, not once when the factory is built.
   */
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectItemPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectItemPresenter<V> get() {
    // Creates a separate presenter for each call; no instance is reused.
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends SelectItemMvpView> SelectItemPresenter_Factory<V> newInstance(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectItemPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends SelectItemMvpView> SelectItemPresenter<V> newPresenter(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SelectItemPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
