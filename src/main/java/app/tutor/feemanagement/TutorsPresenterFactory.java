/*
 * Supplies TutorsPresenter instances to injection. Each get() pulls an api service, a scheduler
 * provider and a CompositeDisposable from the stored providers and builds a new presenter through
 * newPresenter. The static create and newPresenter let callers build the factory or a presenter
 * without an instance.
 */
package app.tutor.feemanagement;

import io.reactivex.disposables.CompositeDisposable;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Provider;

public final class TutorsPresenterFactory<V extends TutorView> implements Provider {
    public final Provider<DelegatingApiService> apiService;
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<SchedulerProvider> rxSchedulerProvider;

    /**
     * Parameter order is api service, scheduler provider, then the CompositeDisposable value, which differs
     * from field declaration order.
     */
    public TutorsPresenterFactory(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        this.apiService = provider;
        this.rxSchedulerProvider = provider2;
        this.compositeDisposable = provider3;
    }

    public static <V extends TutorView> TutorsPresenterFactory<V> create(Provider<DelegatingApiService> provider, Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
        return new TutorsPresenterFactory<>(provider, provider2, provider3);
    }

    /**
     * Forwards its arguments unchanged to the TutorsPresenter constructor, whose parameters come
     * in this same order.
     */
    public static <V extends TutorView> TutorsPresenter<V> newPresenter(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new TutorsPresenter<>(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override // javax.inject.Provider
    public TutorsPresenter<V> get() {
        // Every call asks each provider again, so whether presenters share a disposable or an api
        // service depends on how those providers scope their values.
        return newPresenter(this.apiService.get(), this.rxSchedulerProvider.get(), this.compositeDisposable.get());
    }
}
