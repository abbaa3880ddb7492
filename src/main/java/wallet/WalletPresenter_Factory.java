/*
 * Builds WalletViewModel instances from four providers: a BaseActivity2, a DelegatingApiService, a
 * CompositeDisposable and a SchedulerProvider. create wraps the providers. get pulls one value
 * from each and forwards them to newInstance, which calls the WalletViewModel constructor
 * directly. Each get call yields a new view model, and nothing is cached.
 */
package wallet;

import javax.inject.Provider;

import co.valmera.app.ui.base.BaseActivity2;
import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class WalletPresenter_Factory implements Provider {
  public final Provider<BaseActivity2> baseActivityProvider;

  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public WalletPresenter_Factory(Provider<BaseActivity2> baseActivityProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.baseActivityProvider = baseActivityProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletViewModel get() {
    // Values go in the constructor's order: activity, data manager, disposables, schedulers. Each
    // has its own type, so a reordering fails to compile rather than misbehaving at run time.
    return newInstance(baseActivityProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get());
  }

  public static WalletPresenter_Factory create(Provider<BaseActivity2> baseActivityProvider,
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WalletPresenter_Factory(baseActivityProvider, dataManagerProvider, compositeDisposableProvider, schedulerProvider);
  }

  /**
   * Static, so a view model can be built from values already in hand without creating a factory.
   */
  public static WalletViewModel newInstance(BaseActivity2 baseActivity,
      DelegatingApiService dataManager, CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider) {
    return new WalletViewModel(baseActivity, dataManager, compositeDisposable, schedulerProvider);
  }
}
