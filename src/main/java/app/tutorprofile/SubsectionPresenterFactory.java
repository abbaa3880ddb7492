/*
 * Supplies TutorProfileViewModel instances built from four Providers: service,
 * CompositeDisposable, SchedulerProvider and BaseActivity2. The Providers are only stored until
 * get() runs. Each call then resolves all four once and passes them through newInstance to the
 * view model constructor, so every call yields a new view model.
 */
package app.tutorprofile;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

public final class SubsectionPresenterFactory implements Provider {
  public final Provider<DelegatingApiService> dataManager;

  /**
   * Holds the CompositeDisposable Provider, while networkHelper holds the SchedulerProvider one,
   * so wire by type rather than by field name.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public final Provider<SchedulerProvider> networkHelper;

  public final Provider<BaseActivity2> baseContext;

  public SubsectionPresenterFactory(
      Provider<DelegatingApiService> dataManager,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> networkHelper,
      Provider<BaseActivity2> baseContext) {
    this.dataManager = dataManager;
    this.schedulerProvider = schedulerProvider;
    this.networkHelper = networkHelper;
    this.baseContext = baseContext;
  }

  public static SubsectionPresenterFactory create(
      Provider<DelegatingApiService> dataManager,
      Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerProvider> networkHelper,
      Provider<BaseActivity2> baseContext) {
    return new SubsectionPresenterFactory(dataManager, schedulerProvider, networkHelper, baseContext);
  }

  /**
   * Builds the view model from already-resolved values in the order service, CompositeDisposable,
   * SchedulerProvider, context, so callers without Providers can use it.
   */
  public static TutorProfileViewModel newInstance(DelegatingApiService dataManager,
      CompositeDisposable schedulerProvider, SchedulerProvider networkHelper,
      BaseActivity2 baseContext) {
    return new TutorProfileViewModel(dataManager, schedulerProvider, networkHelper, baseContext);
  }

  @Override
  public TutorProfileViewModel get() {
    return newInstance(dataManager.get(), schedulerProvider.get(), networkHelper.get(), baseContext.get());
  }
}
