/*
 * Builds BaseActivity2 objects for dependency injection. Each get() pulls one value from each of
 * the five providers and passes them, in fixed order, to the static newInstance, which calls the
 * BaseActivity2 constructor. create is a static form of the constructor, so wiring code can build
 * the factory without using new.
 */
package app.mvp;

import android.app.Application;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import co.valmera.app.ui.base.BaseActivity2;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Provider;

public final class BaseActivityFactory implements Provider<BaseActivity2> {
    /**
     * preferencesProvider supplies the SchedulerProvider and eventBusProvider supplies the
     * CompositeDisposable. The arguments to newInstance follow the order of these fields.
     */
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<SchedulerProvider> preferencesProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<FirebaseMessaging> messagingProvider;

    public final Provider<CompositeDisposable> eventBusProvider;

    public BaseActivityFactory(Provider<DelegatingApiService> provider,
            Provider<SchedulerProvider> provider2, Provider<Application> provider3,
            Provider<FirebaseMessaging> provider4, Provider<CompositeDisposable> provider5) {
        this.dataManagerProvider = provider;
        this.preferencesProvider = provider2;
        this.applicationProvider = provider3;
        this.messagingProvider = provider4;
        this.eventBusProvider = provider5;
    }

    public static BaseActivityFactory create(Provider<DelegatingApiService> provider,
            Provider<SchedulerProvider> provider2, Provider<Application> provider3,
            Provider<FirebaseMessaging> provider4, Provider<CompositeDisposable> provider5) {
        return new BaseActivityFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static BaseActivity2 newInstance(
            DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider,
            Application application, FirebaseMessaging firebaseMessaging,
            CompositeDisposable compositeDisposable) {
        return new BaseActivity2(delegatingApiService, schedulerProvider, application,
                firebaseMessaging, compositeDisposable);
    }

    /**
     * Builds a new BaseActivity2 on every call. Whether calls share their dependencies depends on
     * how each provider is scoped.
     */
    @Override
    public BaseActivity2 get() {
        return newInstance(dataManagerProvider.get(), preferencesProvider.get(),
                applicationProvider.get(), messagingProvider.get(), eventBusProvider.get());
    }
}
