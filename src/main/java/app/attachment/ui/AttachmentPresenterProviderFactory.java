/*
 * Provider that builds a fresh HomeworkListViewModel on every get() from a data service, a
 * disposable container, a scheduler provider and a BaseActivity2. create is a static shortcut for
 * the constructor, and newInstance builds the object from values already resolved. get pulls one
 * value from each stored provider and passes them to newInstance, so whether those values are
 * shared is up to the providers.
 */
package app.attachment.ui;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class AttachmentPresenterProviderFactory implements Provider {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<BaseActivity2> baseActivityProvider;

    public AttachmentPresenterProviderFactory(Provider<DelegatingApiService> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseActivityProvider = baseActivity;
    }

    public static AttachmentPresenterProviderFactory create(Provider<DelegatingApiService> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseActivity2> baseActivity)
    {
        return new AttachmentPresenterProviderFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseActivity);
    }

    public static HomeworkListViewModel newInstance(DelegatingApiService dataManager, CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider, BaseActivity2 baseActivity)
    {
        return new HomeworkListViewModel(dataManager, compositeDisposable, schedulerProvider, baseActivity);
    }

    @Override
    public HomeworkListViewModel get() {
        // Arguments go in constructor order, data service, disposables, scheduler, activity; the
        // disposable comes before the scheduler here, unlike the presenter factories.
        return newInstance(this.dataManagerProvider.get(), this.compositeDisposableProvider.get(), this.schedulerProvider.get(), this.baseActivityProvider.get());
    }
}
