/*
 * Produces chapter list presenters from providers for the data service, schedulers and a composite
 * disposable. get() resolves each provider and delegates to createPresenter, which builds a new
 * ChapterListPresenterImpl on every call. The view type V is fixed only by the caller's generic
 * argument.
 */
package app.chapters;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ChapterListPresenterFactory<V extends ChapterSelectionView> implements Provider {
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Takes data service, schedulers, disposable in that order, the same order that create and
     * createPresenter use.
     */
    public ChapterListPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public ChapterListPresenterImpl<V> get() {
        return createPresenter(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    /**
     * Wraps the providers without resolving them; resolution happens in get().
     */
    public static <V extends ChapterSelectionView> ChapterListPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new ChapterListPresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public static <V extends ChapterSelectionView> ChapterListPresenterImpl<V> createPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new ChapterListPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
