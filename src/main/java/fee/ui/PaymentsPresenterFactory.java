/*
 * Builds PaymentsPresenter objects. get resolves the API service, the SchedulerProvider and the
 * CompositeDisposable from their providers, in that order, and passes them to newInstance, which
 * constructs a new presenter on every call, so no pagination or loading state carries over between
 * them.
 */
package fee.ui;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class PaymentsPresenterFactory<V extends FeeTransactionsView> implements Provider<PaymentsPresenter<V>> {
  public final Provider<DelegatingApiService> apiProvider;

  /**
   * Supplies the SchedulerProvider, which the presenter receives as its second argument.
   */
  public final Provider<SchedulerProvider> analyticsProvider;

  /**
   * Supplies the CompositeDisposable, which the presenter receives as its third argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public PaymentsPresenterFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentsPresenter<V> get() {
    // Resolves all three providers on every call rather than caching a presenter.
    return newInstance(apiProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }

  public static <V extends FeeTransactionsView> PaymentsPresenterFactory<V> create(
      Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new PaymentsPresenterFactory<V>(apiProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * Constructs the presenter from dependencies the caller already holds, bypassing the providers.
   */
  public static <V extends FeeTransactionsView> PaymentsPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new PaymentsPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
