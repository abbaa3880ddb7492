/*
 * Builds parent contacts presenters from providers of the data service, schedulers and a composite
 * disposable. get() resolves the three providers and passes them to createPresenter, which
 * constructs a new ParentContactsPresenterImpl on every call.
 */
package app.parent.di;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ParentPresenterFactory<V extends ParentContactsView> implements Provider {
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Parameters come as data service, schedulers, disposable. create and createPresenter keep
     * that order, although the fields are declared differently.
     */
    public ParentPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public ParentContactsPresenterImpl<V> get() {
        return createPresenter(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    /**
     * Holds the providers without resolving them until get() is called.
     */
    public static <V extends ParentContactsView> ParentPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new ParentPresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Usable without providers when the three values are already at hand.
     */
    public static <V extends ParentContactsView> ParentContactsPresenterImpl<V> createPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ParentContactsPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
