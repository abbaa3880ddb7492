/*
 * Supplies PaymentPresenter instances for Dagger. get() reads the data service, scheduler provider
 * and composite disposable providers at call time and hands them, in that order, to newInstance,
 * which calls the presenter constructor. create() fixes the view type V, bounded by PaymentView.
 */
package app.payfee.di;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PayFeePresenterFactory<V extends PaymentView> implements Provider<PaymentPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the CompositeDisposable given to the presenter as its third argument.
   */
  public final Provider<CompositeDisposable> appContextProvider;

  public PayFeePresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PaymentPresenter<V> get() {
    // Nothing is cached here, so two get() calls build two presenters.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), appContextProvider.get());
  }

  public static <V extends PaymentView> PayFeePresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appContextProvider) {
    return new PayFeePresenterFactory<V>(dataManagerProvider, schedulerProvider, appContextProvider);
  }

  /**
   * Static entry for callers that already hold the resolved dependencies.
   */
  public static <V extends PaymentView> PaymentPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable appContext) {
    return new PaymentPresenter<V>(dataManager, schedulerProvider, appContext);
  }
}
