/*
 * Supplies ResourceViewModel instances built from four Providers: service, CompositeDisposable,
 * SchedulerProvider and BaseActivity2. create and the constructor only keep the Providers. Each
 * get() resolves all four and passes them to newInstance, which runs the view model constructor,
 * so every call yields a new view model.
 */
package app.studymaterial;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

public final class PresenterFactory implements Provider {
  public final Provider<DelegatingApiService> dataManager;

  /**
   * Holds the CompositeDisposable Provider, and the SchedulerProvider one is kept in
   * networkHelper, so wire by type rather than by field name.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<SchedulerProvider> networkHelper;

  public final Provider<BaseActivity2> baseContext;

  public PresenterFactory(
      Provider<DelegatingApiService> dataManager,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> networkHelper,
      Provider<BaseActivity2> baseContext) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.networkHelper = networkHelper;
    this.baseContext = baseContext;
  }

  public static PresenterFactory create(
      Provider<DelegatingApiService> dataManager,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> networkHelper,
      Provider<BaseActivity2> baseContext) {
    return new PresenterFactory(dataManager, schedulerProvider, networkHelper, baseContext);
  }

  /**
   * Parameter order is service, CompositeDisposable, SchedulerProvider, context, which is also the
   * order in which get() resolves the Providers.
   */
  public static ResourceViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable schedulerProvider, SchedulerProvider networkHelper,
      BaseActivity2 baseContext) {
    return new ResourceViewModel(dataManager, schedulerProvider, networkHelper, baseContext);
  }

  @Override
  public ResourceViewModel get() {
    return newInstance(dataManager.get(), schedulerProvider.get(), networkHelper.get(), baseContext.get());
  }
}
