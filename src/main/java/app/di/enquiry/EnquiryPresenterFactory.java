/*
 * Creates EnquiryPresenter instances for any view type V that extends EnquiryView. The factory
 * holds providers for the data service, scheduler provider and composite disposable. get() pulls
 * one value from each and forwards them in that order to newInstance, which calls the presenter
 * constructor. The static create() and newInstance() let callers build the factory or a presenter
 * directly.
 */
package app.di.enquiry;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.data.DelegatingApiService;

public final class EnquiryPresenterFactory<V extends EnquiryView> implements Provider<EnquiryPresenter<V>> {
  public final Provider<DelegatingApiService> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> disposableProvider;

  public EnquiryPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static <V extends EnquiryView> EnquiryPresenterFactory<V> create(
      Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new EnquiryPresenterFactory<V>(dataManagerProvider, schedulerProvider, disposableProvider);
  }

  public static <V extends EnquiryView> EnquiryPresenter<V> newInstance(DelegatingApiService dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    // Uses new, so every call yields a separate presenter.
    return new EnquiryPresenter<V>(dataManager, schedulerProvider, disposable);
  }

  @Override
  public EnquiryPresenter<V> get() {
    // Whether the CompositeDisposable is fresh or shared depends on disposableProvider, because
    // this factory caches nothing.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
