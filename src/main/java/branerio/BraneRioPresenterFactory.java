/*
 * Supplies GenericPresenter instances for any view type V that extends MvpView. The three
 * Providers are stored unresolved. Each get() resolves them once and passes the values to
 * newInstance, which calls the presenter constructor, so every call yields a new presenter. V only
 * fixes the generic type of the result.
 */
package branerio;

import javax.inject.Provider;

import app.coupon2.GenericPresenter;
import app.data.DelegatingApiService;
import app.mvp.MvpView;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the raw Provider type, so get() can return GenericPresenter<V> through a covariant
 * override.
 */
public final class BraneRioPresenterFactory<V extends MvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManager;

  public final Provider<SchedulerProvider> networkHelper;

  /**
   * This field supplies the CompositeDisposable, while networkHelper supplies the
   * SchedulerProvider.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public BraneRioPresenterFactory(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> networkHelper,
      Provider<CompositeDisposable> schedulerProvider) {
    this.dataManager = dataManager;
    this.networkHelper = networkHelper;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends MvpView> BraneRioPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManager,
      Provider<SchedulerProvider> networkHelper,
      Provider<CompositeDisposable> schedulerProvider) {
    return new BraneRioPresenterFactory<V>(dataManager, networkHelper, schedulerProvider);
  }

  /**
   * Arguments are passed as service, SchedulerProvider, CompositeDisposable.
   */
  public static <V extends MvpView> GenericPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider networkHelper, CompositeDisposable schedulerProvider) {
    return new GenericPresenter<V>(dataManager, networkHelper, schedulerProvider);
  }

  @Override
  public GenericPresenter<V> get() {
    // Resolves the Providers in the order service, SchedulerProvider, CompositeDisposable to match
    // the parameter order of newInstance.
    return newInstance(dataManager.get(), networkHelper.get(), schedulerProvider.get());
  }
}
