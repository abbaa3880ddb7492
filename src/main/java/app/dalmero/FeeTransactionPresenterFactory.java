package app.dalmero;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import gw.a_2;

import javax.inject.Provider;

/**
 * Builds a new FeeTransactionPresenter on every get() call; nothing is cached.
 */
public final class FeeTransactionPresenterFactory <V extends DalmeRoView> implements Provider<FeeTransactionPresenter<V>>
{
    public final Provider<DelegatingApiService> apiProvide;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<a_2> disposableProvider;

    public FeeTransactionPresenterFactory(Provider<DelegatingApiService> apiProvide,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<a_2> disposableProvider) {
        this.apiProvide = apiProvide;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public FeeTransactionPresenter<V> get() {

        // Order is api, scheduler, disposable, matching the presenter constructor.
        return newInstance(apiProvide.get(), schedulerProvider.get(),disposableProvider.get());
    }

    public static <V extends DalmeRoView> FeeTransactionPresenterFactory<V> create
        (Provider<DelegatingApiService> apiProvide,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<a_2> disposableProvider) {

        return new FeeTransactionPresenterFactory<V>(apiProvide, schedulerProvider, disposableProvider);
    }

    /**
     * Direct construction path used by get(); argument order matches the presenter constructor.
     */
    public static <V extends DalmeRoView> FeeTransactionPresenter<V> newInstance(DelegatingApiService apiManager,
        SchedulerProvider schedulerProvider, a_2 disposable) {

        return new FeeTransactionPresenter<V> (apiManager, schedulerProvider, disposable);
    }
}
