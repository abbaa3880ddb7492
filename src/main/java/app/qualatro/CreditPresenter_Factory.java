/*
 * Builds CreditsPresenterImpl instances for any view type V that extends CreditsView. On every
 * call, get takes a new value from each provider and passes them to newInstance, which calls the
 * presenter's constructor; create wraps the three providers in a factory for a chosen V.
 */
package app.qualatro;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CreditPresenter_Factory<V extends CreditsView>
    implements Provider<CreditsPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> helperProvider;

  public final Provider<CompositeDisposable> rxSchedulerProvider;

  public CreditPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<CompositeDisposable> rxSchedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
  }

  @Override
  public CreditsPresenterImpl<V> get() {
    return newInstance(dataManagerProvider.get(), helperProvider.get(), rxSchedulerProvider.get());
  }

  public static <V extends CreditsView> CreditPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> helperProvider,
      Provider<CompositeDisposable> rxSchedulerProvider) {
    return new CreditPresenter_Factory<V>(dataManagerProvider, helperProvider, rxSchedulerProvider);
  }

  /**
   * V is only a type parameter here; no view is passed in, so V is fixed by the caller's declared
   * type alone.
   */
  public static <V extends CreditsView> CreditsPresenterImpl<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider helper, CompositeDisposable rxScheduler) {
    return new CreditsPresenterImpl<V>(dataManager, helper, rxScheduler);
  }
}
