/*
 * Builds ChatListPresenter instances from three javax.inject Providers. create only wraps the
 * providers in a factory; each get asks every provider for a value and hands the three to
 * newInstance, which calls the presenter constructor, so every get yields a new presenter.
 * newInstance can also be called directly when the dependencies are already at hand. The class
 * implements the raw Provider type, and its get override declares the narrower
 * ChatListPresenter<V> return type.
 */
package app.chat2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ChatListPresenterFactory<V extends ChatConversationView> implements Provider {
    /**
     * Supplies the DelegatingApiService that becomes the presenter's data manager.
     */
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProviderProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public ChatListPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                     Provider<SchedulerProvider> schedulerProviderProvider,
                                     Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ChatListPresenter<V> get() {
        // The providers are queried in constructor-argument order: data manager, scheduler
        // provider, then composite disposable.
        return newInstance(this.dataManagerProvider.get(),
                this.schedulerProviderProvider.get(),
                this.compositeDisposableProvider.get());
    }

    public static <V extends ChatConversationView> ChatListPresenterFactory<V> create(Provider<DelegatingApiService> dataManagerProvider,
                                                                                      Provider<SchedulerProvider> schedulerProviderProvider,
                                                                                      Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ChatListPresenterFactory<>(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider);
    }

    public static <V extends ChatConversationView> ChatListPresenter<V> newInstance(DelegatingApiService dataManager,
                                                                                     SchedulerProvider schedulerProvider,
                                                                                     CompositeDisposable compositeDisposable) {
        return new ChatListPresenter<>(dataManager, schedulerProvider, compositeDisposable);
    }
}
