/*
 * Builds RecommendUsersPresenter instances for a view type V bounded by
 * RecommendUsersViewContract. The three stored Providers are resolved only when get() runs, once
 * per call, and their values go to newInstance, which calls the presenter constructor. V adds
 * nothing to the stored state and only fixes the presenter's generic type.
 */
package app.recommend2;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the raw Provider type, so get() can return RecommendUsersPresenter<V> through a
 * covariant override.
 */
public final class RecommendReceiptPresenterFactory<V extends RecommendUsersViewContract>
    implements Provider {
  public final Provider<DelegatingApiService> dataManager;

  public final Provider<SchedulerProvider> networkHelper;

  /**
   * This field supplies the CompositeDisposable, while networkHelper supplies the
   * SchedulerProvider.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public RecommendReceiptPresenterFactory(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> networkHelper,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManager = dataManager;
    this.networkHelper = networkHelper;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends RecommendUsersViewContract> RecommendReceiptPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> networkHelper,
      Provider<CompositeDisposable> schedulerProvider) {
    return new RecommendReceiptPresenterFactory<V>(dataManager, networkHelper, schedulerProvider);
  }

  /**
   * The presenter takes its arguments in the order service, SchedulerProvider, CompositeDisposable, which differs
   * from some other factories.
   */
  public static <V extends RecommendUsersViewContract> RecommendUsersPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider networkHelper,
      CompositeDisposable schedulerProvider) {
    return new RecommendUsersPresenter<V>(dataManager, networkHelper, schedulerProvider);
  }

  @Override
  public RecommendUsersPresenter<V> get() {
    // Resolves the Providers in the order service, SchedulerProvider, CompositeDisposable, which
    // matches the parameter order of newInstance.
    return newInstance(dataManager.get(), networkHelper.get(), schedulerProvider.get());
  }
}
