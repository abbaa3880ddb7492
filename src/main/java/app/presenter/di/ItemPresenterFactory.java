/*
 * Creates ContentPresenterImpl objects for a view type V bounded by ContentView2, either through
 * the Provider contract or statically. create() and the public constructor both just store the
 * three providers. get() resolves them and forwards the values to newInstance, which is the one
 * place that calls the presenter constructor.
 */
package app.presenter.di;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger provider for ContentPresenterImpl; each get() constructs a fresh presenter from current
 * provider values.
 */
public final class ItemPresenterFactory<V extends ContentView2> implements Provider<ContentPresenterImpl<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds the CompositeDisposable provider; its value becomes the presenter's third constructor
   * argument.
   */
  public final Provider<CompositeDisposable> appContextProvider;

  public ItemPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> appContextProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContentPresenterImpl<V> get() {
    // Argument order matters: data service, then scheduler provider, then composite disposable,
    // matching the parameters of newInstance.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), appContextProvider.get());
  }

  public static <V extends ContentView2> ItemPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> appContextProvider) {
    return new ItemPresenterFactory<V>(dataManagerProvider, schedulerProvider, appContextProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already resolved.
   */
  public static <V extends ContentView2> ContentPresenterImpl<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable appContext) {
    return new ContentPresenterImpl<V>(dataManager, schedulerProvider, appContext);
  }
}
