/*
 * Wires ContentDownloadViewModel creation into injection from four providers: api service,
 * CompositeDisposable, SchedulerProvider and a BaseActivity2 used as the view. Instances can also
 * be made without a factory through the static newPresenter, and create builds the factory itself.
 */
package app.factory.tutor;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.ui.base.BaseActivity2;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

/**
 * Provider that builds a new ContentDownloadViewModel on every get(), pulling each dependency from its own
 * provider at that moment.
 */
public final class TutorPresenterFactoryProvider implements Provider {
    public final Provider<DelegatingApiService> apiService;
    /**
     * Despite its name this field holds the CompositeDisposable provider; the SchedulerProvider
     * comes from rxSchedulerProvider.
     */
    public final Provider<CompositeDisposable> schedulerProvider;
    public final Provider<SchedulerProvider> rxSchedulerProvider;
    public final Provider<BaseActivity2> baseViewProvider;

    /**
     * Parameters run api, disposable, scheduler, view, which matches newPresenter and the
     * view-model constructor rather than the coupon factory's order.
     */
    public TutorPresenterFactoryProvider(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseActivity2> provider4) {
        this.apiService = provider;
        this.schedulerProvider = provider2;
        this.rxSchedulerProvider = provider3;
        this.baseViewProvider = provider4;
    }

    @Override // javax.inject.Provider
    public ContentDownloadViewModel get() {
        // Argument order here must match newPresenter: api service, the CompositeDisposable value, scheduler
        // provider, then the view.
        return newPresenter(this.apiService.get(), this.schedulerProvider.get(), this.rxSchedulerProvider.get(), this.baseViewProvider.get());
    }

    public static TutorPresenterFactoryProvider create(Provider<DelegatingApiService> provider, Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3, Provider<BaseActivity2> provider4) {
        return new TutorPresenterFactoryProvider(provider, provider2, provider3, provider4);
    }

    /**
     * Passes its four arguments straight to the ContentDownloadViewModel constructor in the same
     * order, with no null checks.
     */
    public static ContentDownloadViewModel newPresenter(DelegatingApiService delegatingApiService, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity2) {
        return new ContentDownloadViewModel(delegatingApiService, compositeDisposable, schedulerProvider, baseActivity2);
    }
}
