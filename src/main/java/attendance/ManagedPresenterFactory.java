/*
 * Creates StudentAttendancePresenter instances for any view type V that extends AttendanceView.
 * The factory holds providers for the data service, scheduler provider and composite disposable.
 * get() pulls one value from each and forwards them in that order to newInstance, which runs the
 * presenter constructor. The static create() and newInstance() let callers build the factory or a
 * presenter directly.
 */
package attendance;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.data.DelegatingApiService;

public final class ManagedPresenterFactory<V extends AttendanceView> implements Provider<StudentAttendancePresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public ManagedPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends AttendanceView> ManagedPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ManagedPresenterFactory<V>(dataManagerProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends AttendanceView> StudentAttendancePresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // Uses new, so every call yields a separate presenter.
    return new StudentAttendancePresenter<V>(dataManager, schedulerProvider, disposable);
  }

  @Override
  public StudentAttendancePresenter<V> get() {
    // Whether the CompositeDisposable is fresh or shared depends on disposableProvider, because
    // this factory caches nothing.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
