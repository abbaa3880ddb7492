/*
 * Supplies SplashViewModel instances to the injection graph from five providers: the data service,
 * the disposable container, the scheduler provider, a BaseActivity2 navigator and the Application.
 * Each get call draws one value from every provider and passes them, in constructor order, to
 * newInstance, which builds the view model. create is a static wrapper over the constructor that
 * uses the same argument order.
 */
package app.injection.splash;

import android.app.Application;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;

import io.reactivex.disposables.CompositeDisposable;

import schedulers.SchedulerProvider;

/**
 * Produces SplashViewModel objects; the fields keep the providers for later get calls.
 */
public final class SplashPresenterFactory implements Provider<SplashViewModel> {
    public final Provider<DelegatingApiService> dataManagerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<BaseActivity2> baseNavigatorProvider;
    public final Provider<Application> applicationProvider;

    public SplashPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                  Provider<CompositeDisposable> compositeDisposableProvider,
                                  Provider<SchedulerProvider> schedulerProvider,
                                  Provider<BaseActivity2> baseNavigatorProvider,
                                  Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseNavigatorProvider = baseNavigatorProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The argument order is data service, disposables, schedulers, navigator, application. This
     * differs from AttendancePresenterFactory, which takes schedulers before disposables, so
     * callers must not swap these two arguments.
     */
    public static SplashPresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
                                                Provider<CompositeDisposable> compositeDisposableProvider,
                                                Provider<SchedulerProvider> schedulerProvider,
                                                Provider<BaseActivity2> baseNavigatorProvider,
                                                Provider<Application> applicationProvider) {
        return new SplashPresenterFactory(dataManagerProvider,
                compositeDisposableProvider,
                schedulerProvider,
                baseNavigatorProvider,
                applicationProvider);
    }

    /**
     * Builds the view model from resolved values without touching any provider.
     */
    public static SplashViewModel newInstance(DelegatingApiService dataManager,
                                              CompositeDisposable compositeDisposable,
                                              SchedulerProvider schedulerProvider,
                                              BaseActivity2 baseNavigator,
                                              Application application) {
        return new SplashViewModel(dataManager,
                compositeDisposable,
                schedulerProvider,
                baseNavigator,
                application);
    }

    /**
     * Calls each provider's get anew on every call, so whether a dependency is fresh or shared
     * depends on that provider's binding.
     */
    @Override
    public SplashViewModel get() {
        return newInstance(dataManagerProvider.get(),
                compositeDisposableProvider.get(),
                schedulerProvider.get(),
                baseNavigatorProvider.get(),
                applicationProvider.get());
    }
}
