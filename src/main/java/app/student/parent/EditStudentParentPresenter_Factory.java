/*
 * Builds EditStudentParentPresenter instances from three providers: a DelegatingApiService, a
 * SchedulerProvider and a CompositeDisposable. create wraps the providers. get pulls one value
 * from each and forwards them to newInstance, which calls the @Inject constructor directly. Each
 * get call therefore yields a new presenter whose user, name, mobile and batch code fields are all
 * unset.
 */
package app.student.parent;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class EditStudentParentPresenter_Factory<V extends EditStudentParentMvpView> implements Provider {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditStudentParentPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditStudentParentPresenter<V> get() {
    // Values are fetched in the constructor's parameter order (data manager, schedulers,
    // disposables), and newInstance passes them on by position.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EditStudentParentMvpView> EditStudentParentPresenter_Factory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditStudentParentPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Static, so the presenter can be built from values already in hand without creating a factory.
   */
  public static <V extends EditStudentParentMvpView> EditStudentParentPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EditStudentParentPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
