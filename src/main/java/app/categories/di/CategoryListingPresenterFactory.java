/*
 * Creates video category presenters from providers of the data service, schedulers and a composite
 * disposable. Each get() call resolves all three providers and builds a new
 * VideoCategoryPresenterImpl through createPresenter. Callers that want one shared presenter must
 * keep it themselves.
 */
package app.categories.di;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class CategoryListingPresenterFactory<V extends VideoCategoryView> implements Provider {
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Constructor order is data service, schedulers, disposable, and create and createPresenter
     * repeat that order. The order in which the fields are declared does not matter.
     */
    public CategoryListingPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public VideoCategoryPresenterImpl<V> get() {
        return createPresenter(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    public static <V extends VideoCategoryView> CategoryListingPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new CategoryListingPresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Static path that builds a presenter from values already resolved, with no provider involved.
     */
    public static <V extends VideoCategoryView> VideoCategoryPresenterImpl<V> createPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new VideoCategoryPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
