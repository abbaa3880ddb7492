/*
 * Supplies BroadcastPresenter instances to dependency injection. get pulls one value from each of
 * the three providers handed to the constructor and passes them in order to newInstance, which
 * builds a new presenter. The providers match the arguments by position, not by name:
 * repositoryProvider yields the DelegatingApiService, apiProvider the SchedulerProvider and
 * eventsProvider the CompositeDisposable.
 */
package app.broadcast.di;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

public final class PresenterFactory<V extends BroadcastView> implements Provider<BroadcastPresenter<V>> {
    public final Provider<DelegatingApiService> repositoryProvider;
    public final Provider<SchedulerProvider> apiProvider;
    public final Provider<CompositeDisposable> eventsProvider;

    public PresenterFactory(Provider<DelegatingApiService> repositoryProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> eventsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.eventsProvider = eventsProvider;
    }

    public static <V extends BroadcastView> PresenterFactory<V> create(Provider<DelegatingApiService> repositoryProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> eventsProvider) {
            return new PresenterFactory<>(repositoryProvider, apiProvider, eventsProvider);
    }

    public static <V extends BroadcastView> BroadcastPresenter<V> newInstance(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new BroadcastPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public BroadcastPresenter<V> get() {
        // Each call builds a separate presenter; whether presenters share their dependencies
        // depends on what the three providers return.
        return newInstance(repositoryProvider.get(), apiProvider.get(), eventsProvider.get());
    }
}
