/*
 * Provider that builds a new PaymentReminderPresenter for a view type bounded by PaymentsView on
 * every get(), from a data service, a scheduler provider and a disposable container. create is a
 * static shortcut for the constructor, and newInstance builds from values already resolved. get
 * pulls one value from each stored provider in that order, so sharing of those values depends on
 * the providers.
 */
package app.base.inject;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class BasePresenterProviderFactory<V extends PaymentsView> implements Provider {

    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public BasePresenterProviderFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends PaymentsView> BasePresenterProviderFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
    {
        return new BasePresenterProviderFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Argument order is data service, scheduler, then disposables, matching the presenter's
     * constructor.
     */
    public static <V extends PaymentsView> PaymentReminderPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable)
    {
        return new PaymentReminderPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public PaymentReminderPresenter<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
