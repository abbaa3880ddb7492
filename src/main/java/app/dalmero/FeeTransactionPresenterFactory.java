/*
 * Builds FeeTransactionPresenter objects from providers for an api service, a scheduler provider
 * and a composite disposable. On every get call it asks each provider for a value and passes the
 * values to newInstance, so each result depends on what those providers hand out. create is the
 * static way to build the factory, and the caller picks the view type V.
 */
package app.dalmero;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FeeTransactionPresenterFactory <V extends DalmeRoView> implements Provider<FeeTransactionPresenter<V>>
{
    public final Provider<DelegatingApiService> apiProvide;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> disposableProvider;

    public FeeTransactionPresenterFactory(Provider<DelegatingApiService> apiProvide,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> disposableProvider) {
        this.apiProvide = apiProvide;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public FeeTransactionPresenter<V> get() {

        return newInstance(apiProvide.get(), schedulerProvider.get(),disposableProvider.get());
    }

    public static <V extends DalmeRoView> FeeTransactionPresenterFactory<V> create
        (Provider<DelegatingApiService> apiProvide,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {

        return new FeeTransactionPresenterFactory<V>(apiProvide, schedulerProvider, disposableProvider);
    }

    /**
     * Builds the presenter straight from ready values, in the same order as its constructor: api
     * service, schedulers, disposable. No provider is involved, and V only types the result.
     */
    public static <V extends DalmeRoView> FeeTransactionPresenter<V> newInstance(DelegatingApiService apiManager,
        SchedulerProvider schedulerProvider, CompositeDisposable disposable) {

        return new FeeTransactionPresenter<V> (apiManager, schedulerProvider, disposable);
    }
}
