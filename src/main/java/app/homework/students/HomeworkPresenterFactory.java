/*
 * Builds HomeworkStudentsPresenterImpl objects. get resolves the API service, the
 * SchedulerProvider and the CompositeDisposable from their providers, in that order, and hands
 * them to newInstance, which creates a new presenter each time.
 */
package app.homework.students;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class HomeworkPresenterFactory<V extends HomeworkStudentsView> implements Provider<HomeworkStudentsPresenterImpl<V>> {
  public final Provider<DelegatingApiService> apiProvider;

  /**
   * Holds the SchedulerProvider source, which is passed to the presenter as its second argument.
   */
  public final Provider<SchedulerProvider> analyticsProvider;

  /**
   * Holds the CompositeDisposable source, which is passed to the presenter as its third argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public HomeworkPresenterFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeworkStudentsPresenterImpl<V> get() {
    // The argument order must match newInstance: API service, then scheduler, then disposable
    // container.
    return newInstance(apiProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }

  public static <V extends HomeworkStudentsView> HomeworkPresenterFactory<V> create(
      Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new HomeworkPresenterFactory<V>(apiProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * Lets a caller build the presenter from values it already has, without going through the
   * providers.
   */
  public static <V extends HomeworkStudentsView> HomeworkStudentsPresenterImpl<V> newInstance(
      DelegatingApiService dependency, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new HomeworkStudentsPresenterImpl<V>(dependency, schedulerProvider, compositeDisposable);
  }
}
