/*
 * Builds tax details presenters from three providers. A caller either creates a factory with
 * newInstance and calls get, or calls newPresenter directly with ready objects. get pulls a
 * service, a scheduler provider and a composite disposable from the held providers on each call.
 * Both paths end in the presenter's constructor.
 */
package app.tax.details;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get's covariant return of TaxDetailsPresenter<V> satisfies
 * it.
 */
public final class TaxDetailsPresenterFactory<V extends TaxDetailsMvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public TaxDetailsPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static <V extends TaxDetailsMvpView> TaxDetailsPresenterFactory<V> newInstance(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TaxDetailsPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends TaxDetailsMvpView> TaxDetailsPresenter<V> newPresenter(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new TaxDetailsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public TaxDetailsPresenter<V> get() {
    // Every call asks each provider again, so whether presenters share a data manager or
    // disposable depends on how those providers are scoped.
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }
}
