/*
 * Builds EnquiryHistoryPresenter instances from three providers. create only wraps the providers
 * in a factory. Each get call reads a data service, a scheduler provider and a disposable
 * container from them and passes all three through newInstance to the presenter constructor.
 */
package app.enquiry.inject;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class EnquiryHistoryPresenterFactory<V extends EnquiryHistoryView> implements Provider {
   public final Provider<CompositeDisposable> compositeDisposable;
   public final Provider<DelegatingApiService> dataManager;
   public final Provider<SchedulerProvider> schedulerProvider;

   public EnquiryHistoryPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
      this.dataManager = dataManager;
      this.schedulerProvider = schedulerProvider;
      this.compositeDisposable = compositeDisposable;
   }

   /**
    * Nothing is resolved here; the providers are first read when get is called.
    */
   public static <V extends EnquiryHistoryView> EnquiryHistoryPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
      return new EnquiryHistoryPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
   }

   /**
    * Static, so a caller that already holds the three dependencies can build a presenter without
    * going through providers.
    */
   public static <V extends EnquiryHistoryView> EnquiryHistoryPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      return new EnquiryHistoryPresenter<>(dataManager, schedulerProvider, compositeDisposable);
   }

   @Override
   public EnquiryHistoryPresenter<V> get() {
      // All three providers are read again on every call, so each get returns a new presenter.
      return newInstance(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
   }
}
