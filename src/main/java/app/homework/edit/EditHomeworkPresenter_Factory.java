/*
 * Builds EditHomeworkPresenter instances from three providers: a DelegatingApiService, a
 * SchedulerProvider and a CompositeDisposable. create wraps the providers. get pulls one value
 * from each and passes them to newInstance, which calls the @Inject constructor directly, so each
 * get call yields a new presenter with no caching.
 */
package app.homework.edit;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class EditHomeworkPresenter_Factory<V extends AssignmentView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditHomeworkPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditHomeworkPresenter<V> get() {
    // Values are fetched in the constructor's order (data manager, then schedulers, then
    // disposables), and newInstance forwards them by position.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends AssignmentView> EditHomeworkPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditHomeworkPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static, so the presenter can be built from values already in hand without a factory instance.
   */
  public static <V extends AssignmentView> EditHomeworkPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EditHomeworkPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
