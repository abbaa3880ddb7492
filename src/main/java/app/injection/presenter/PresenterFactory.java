/*
 * Provider that builds a BatchDetailViewModel from four injected providers, one of which supplies
 * a BaseActivity2. get pulls one value from each provider and passes them to newInstance, so every
 * get call constructs a new view model. create is a static shortcut for the constructor, and
 * newInstance builds one directly from plain values.
 */
package app.injection.presenter;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import co.valmera.app.ui.base.BaseActivity2;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PresenterFactory implements Provider {

    public final Provider<DelegatingApiService> firstProvider;

    public final Provider<CompositeDisposable> secondProvider;

    public final Provider<SchedulerProvider> thirdProvider;
    public final Provider<BaseActivity2> fourthProvider;

    public PresenterFactory(
            Provider<DelegatingApiService> firstProvider,
            Provider<CompositeDisposable> secondProvider,
            Provider<SchedulerProvider> thirdProvider,
            Provider<BaseActivity2> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static PresenterFactory create(
            Provider<DelegatingApiService> firstProvider,
            Provider<CompositeDisposable> secondProvider,
            Provider<SchedulerProvider> thirdProvider, Provider<BaseActivity2> fourthProvider) {
        return new PresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static BatchDetailViewModel newInstance(
            DelegatingApiService apiService,
            CompositeDisposable compositeDisposable,
            SchedulerProvider schedulerProvider, BaseActivity2 baseActivity) {
        return new BatchDetailViewModel(
                apiService, compositeDisposable, schedulerProvider, baseActivity);
    }

    @Override
    public BatchDetailViewModel get() {
        // Here the order is api service, composite disposable, scheduler provider, then activity,
        // which differs from the three-argument factories and matches the BatchDetailViewModel
        // constructor. Swapping the middle two would not compile, since their types differ.
        return newInstance(firstProvider.get(), secondProvider.get(),
                thirdProvider.get(), fourthProvider.get());
    }
}
