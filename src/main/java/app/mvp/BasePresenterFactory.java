/*
 * Builds a BasePresenter for any view type V. get() reads the data manager, scheduler provider and
 * disposable container from their providers and passes them, in that order, to newInstance, which
 * calls the presenter constructor. create is a static form of the constructor, with its type
 * parameter inferred where it is called.
 */
package app.mvp;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Provider;

public final class BasePresenterFactory<V extends MvpView> implements Provider<BasePresenter<V>> {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> preferencesProvider;

    public final Provider<CompositeDisposable> eventBusProvider;

    public BasePresenterFactory(Provider<DelegatingApiService> provider,
            Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.dataManagerProvider = provider;
        this.preferencesProvider = provider2;
        this.eventBusProvider = provider3;
    }

    public static <V extends MvpView> BasePresenterFactory<V> create(
            Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2,
            Provider<CompositeDisposable> provider3) {
        return new BasePresenterFactory<>(provider, provider2, provider3);
    }

    public static <V extends MvpView> BasePresenter<V> newInstance(
            DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        return new BasePresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    /**
     * Every call returns a new presenter. V is fixed by the factory's type argument and is not
     * checked at runtime, because Java erases generic types.
     */
    @Override
    public BasePresenter<V> get() {
        return newInstance(dataManagerProvider.get(), preferencesProvider.get(), eventBusProvider.get());
    }
}
