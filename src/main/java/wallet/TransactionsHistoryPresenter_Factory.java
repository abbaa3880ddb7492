/*
 * Builds WalletTransactionsViewModel instances from four providers: a BaseActivity2, a
 * DelegatingApiService, a CompositeDisposable and a SchedulerProvider. create wraps the providers.
 * get pulls one value from each and passes them to newInstance, which calls the view model
 * constructor directly, so each get call yields a new instance. Unlike the presenter factories
 * above, the activity comes first and the disposables come before the schedulers.
 */
package wallet;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseActivity2;
import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class TransactionsHistoryPresenter_Factory implements Provider {
  public final Provider<BaseActivity2> baseActivityProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public TransactionsHistoryPresenter_Factory(Provider<BaseActivity2> baseActivityProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletTransactionsViewModel get() {
    // This order must match newInstance and the WalletTransactionsViewModel constructor, which
    // take activity, data manager, disposables and schedulers by position. All four have different
    // types, so a swapped pair would not compile.
    return newInstance(baseActivityProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get());
  }

  public static TransactionsHistoryPresenter_Factory create(
      Provider<BaseActivity2> baseActivityProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionsHistoryPresenter_Factory(baseActivityProvider, dataManagerProvider, compositeDisposableProvider, schedulerProvider);
  }

  public static WalletTransactionsViewModel newInstance(BaseActivity2 baseActivity,
      DelegatingApiService dataManager, CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider) {
    return new WalletTransactionsViewModel(baseActivity, dataManager, compositeDisposable, schedulerProvider);
  }
}
