/*
 * Creates notification recipients presenters from providers of the data service, schedulers and a
 * composite disposable. get() resolves each provider once and passes the values to
 * createPresenter. Every call therefore yields a separate NotificationRecipientsPresenterImpl
 * built from whatever instances the providers return.
 */
package app.notifications.di;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class NotificationRecipientsPresenterFactory<V extends NotificationRecipientsView> implements Provider {
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposable;

    /**
     * Argument order is data service, schedulers, disposable, matching create and createPresenter.
     */
    public NotificationRecipientsPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public NotificationRecipientsPresenterImpl<V> get() {
        return createPresenter(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    /**
     * Static construction route that stores the providers unresolved.
     */
    public static <V extends NotificationRecipientsView> NotificationRecipientsPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new NotificationRecipientsPresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Builds the presenter straight from resolved values, without using the providers.
     */
    public static <V extends NotificationRecipientsView> NotificationRecipientsPresenterImpl<V> createPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new NotificationRecipientsPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
