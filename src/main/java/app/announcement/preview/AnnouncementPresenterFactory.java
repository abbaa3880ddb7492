/*
 * Builds announcement preview presenters from three injected providers: a data service, a
 * scheduler provider and a composite disposable. get() takes one value from each provider and
 * passes them to createPresenter. createPresenter constructs a new presenter each time, so two
 * calls never share a presenter instance.
 */
package app.announcement.preview;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class AnnouncementPresenterFactory<V extends AnnouncementPreviewView> implements Provider {
    public final Provider<CompositeDisposable> compositeDisposable;
    public final Provider<DelegatingApiService> dataManager;
    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Arguments arrive as data service, scheduler provider, then disposable, while the fields are
     * declared in another order. Check callers against this signature, not the field list.
     */
    public AnnouncementPresenterFactory(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public AnnouncementPreviewActivityPresenterImpl<V> get() {
        return createPresenter(this.dataManager.get(), this.schedulerProvider.get(), this.compositeDisposable.get());
    }

    /**
     * Static entry point that stores the same three providers; nothing is resolved until get()
     * runs.
     */
    public static <V extends AnnouncementPreviewView> AnnouncementPresenterFactory<V> create(Provider<DelegatingApiService> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposable) {
        return new AnnouncementPresenterFactory<>(dataManager, schedulerProvider, compositeDisposable);
    }

    public static <V extends AnnouncementPreviewView> AnnouncementPreviewActivityPresenterImpl<V> createPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new AnnouncementPreviewActivityPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
