/*
 * Generic provider that constructs a new FeedbackPresenterImpl for any MvpView type on every get
 * call. It pulls the api service, scheduler provider and composite disposable from their
 * providers. create wraps the three providers into a factory, and newInstance builds a presenter
 * from ready objects.
 */
package app.ui.feedback;

import javax.inject.Provider;

import app.mvp.MvpView;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PresenterFactory<V extends MvpView> implements Provider<FeedbackPresenterImpl<V>> {

    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> subscriptionsProvider;

    public PresenterFactory(Provider<DelegatingApiService> apiServiceProvider,
                            Provider<SchedulerProvider> schedulerProvider,
                            Provider<CompositeDisposable> subscriptionsProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    public static <V extends MvpView> PresenterFactory<V> create(Provider<DelegatingApiService> apiServiceProvider,
                                                 Provider<SchedulerProvider> schedulerProvider,
                                                 Provider<CompositeDisposable> subscriptionsProvider) {
        return new PresenterFactory<>(apiServiceProvider, schedulerProvider, subscriptionsProvider);
    }

    public static <V extends MvpView> FeedbackPresenterImpl<V> newInstance(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable subscriptions) {
        return new FeedbackPresenterImpl<V>(apiService, schedulerProvider, subscriptions);
    }

    @Override
    public FeedbackPresenterImpl<V> get() {
        // Every call yields a separate presenter holding whatever instances the three providers
        // return at that moment.
        return newInstance(apiServiceProvider.get(), schedulerProvider.get(), subscriptionsProvider.get());
    }
}
