/*
 * Produces EnquiryPresenter objects. get resolves the API service, the SchedulerProvider and the
 * CompositeDisposable from their providers, in that order, and passes them to newInstance, which
 * constructs a new presenter on every call.
 */
package enquiry;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class EnquiryPresenterFactory<V extends EnquiryView> implements Provider<EnquiryPresenter<V>> {
  public final Provider<DelegatingApiService> apiProvider;

  /**
   * Provides the SchedulerProvider, which becomes the presenter's second constructor argument.
   */
  public final Provider<SchedulerProvider> analyticsProvider;

  /**
   * Provides the CompositeDisposable, which becomes the presenter's third constructor argument.
   */
  public final Provider<CompositeDisposable> schedulerProvider;

  public EnquiryPresenterFactory(Provider<DelegatingApiService> apiProvider,
      Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EnquiryPresenter<V> get() {
    // All three providers are queried on each call, so no presenter is cached here.
    return newInstance(apiProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }

  public static <V extends EnquiryView> EnquiryPresenterFactory<V> create(
      Provider<DelegatingApiService> apiProvider, Provider<SchedulerProvider> analyticsProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new EnquiryPresenterFactory<V>(apiProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, without any provider.
   */
  public static <V extends EnquiryView> EnquiryPresenter<V> newInstance(
      DelegatingApiService dependency, SchedulerProvider schedulerProvider,
      CompositeDisposable compositeDisposable) {
    return new EnquiryPresenter<V>(dependency, schedulerProvider, compositeDisposable);
  }
}
