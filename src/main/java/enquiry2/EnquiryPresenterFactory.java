/*
 * Creates EnquiryPresenter objects for injection. get() resolves the data service, scheduler and
 * disposable providers once per call and passes them to newInstance, which calls the presenter
 * constructor with the same three values in the same order. Because nothing is cached, every call
 * yields a new presenter with its own paging and filter state; create is a static shortcut for the
 * constructor.
 */
package enquiry2;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class EnquiryPresenterFactory<V extends EnquiryMvpView> implements Provider<EnquiryPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public EnquiryPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EnquiryPresenter<V> get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static <V extends EnquiryMvpView> EnquiryPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EnquiryPresenterFactory<V>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static <V extends EnquiryMvpView> EnquiryPresenter<V> newInstance(
      DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    // Returns the concrete EnquiryPresenter rather than the interface, so callers also reach its
    // public state fields.
    return new EnquiryPresenter<V>(dataManager, schedulerProvider, compositeDisposable);
  }
}
