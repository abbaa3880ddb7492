/*
 * Creates HomeworkDetailPresenter instances for any view type V that extends HomeworkDetailView.
 * The factory holds providers for the data service, scheduler provider and composite disposable.
 * get() pulls one value from each and forwards them in that order to newInstance, which calls the
 * presenter constructor. The static create() and newInstance() let callers build the factory or a
 * presenter directly.
 */
package app.di.homework;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.data.DelegatingApiService;

public final class HomeworkDetailPresenterFactory<V extends HomeworkDetailView> implements Provider<HomeworkDetailPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public HomeworkDetailPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends HomeworkDetailView> HomeworkDetailPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new HomeworkDetailPresenterFactory<V>(dataManagerProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends HomeworkDetailView> HomeworkDetailPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // Uses new, so every call yields a separate presenter, and paging fields such as studentOffset
    // are never shared between them.
    return new HomeworkDetailPresenter<V>(dataManager, schedulerProvider, disposable);
  }

  @Override
  public HomeworkDetailPresenter<V> get() {
    // Whether the CompositeDisposable is fresh or shared depends on disposableProvider, because
    // this factory caches nothing.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
