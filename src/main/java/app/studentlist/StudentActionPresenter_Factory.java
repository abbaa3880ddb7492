/*
 * Supplies StudentActionPresenter instances for dependency injection. get pulls a data manager, a
 * scheduler provider and a composite disposable from their providers and passes them to
 * newPresenter, which calls the presenter's injected constructor. newInstance is a static way to
 * build the factory from the three providers. Each get call creates a new presenter with freshly
 * fetched dependencies.
 */
package app.studentlist;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class StudentActionPresenter_Factory<V extends StudentListView> implements Provider {
  /**
   * Each provider is asked for its value on every get call, not once when the factory is built.
   */
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public StudentActionPresenter_Factory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StudentActionPresenter<V> get() {
    // Returns a new presenter each time; nothing is cached between calls.
    return newPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends StudentListView> StudentActionPresenter_Factory<V> newInstance(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StudentActionPresenter_Factory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends StudentListView> StudentActionPresenter<V> newPresenter(
      DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new StudentActionPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
