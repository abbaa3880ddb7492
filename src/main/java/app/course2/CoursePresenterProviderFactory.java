/*
 * Provider that builds a new CoursePresenterImpl for a view type bounded by CourseDetailView on
 * every get(), from a data service, a scheduler provider and a disposable container. create is a
 * static shortcut for the constructor, and newInstance builds from values already resolved. get
 * pulls one value from each stored provider, so whether instances share them depends on those
 * providers.
 */
package app.course2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class CoursePresenterProviderFactory<V extends CourseDetailView> implements Provider {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public CoursePresenterProviderFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static <V extends CourseDetailView> CoursePresenterProviderFactory<V> create(Provider<DelegatingApiService> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider)
    {
        return new CoursePresenterProviderFactory<>(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * Argument order is data service, scheduler, then disposables, matching the presenter's
     * constructor.
     */
    public static <V extends CourseDetailView> CoursePresenterImpl<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable)
    {
        return new CoursePresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public CoursePresenterImpl<V> get() {
        return newInstance(this.dataManagerProvider.get(), this.schedulerProvider.get(), this.compositeDisposableProvider.get());
    }
}
