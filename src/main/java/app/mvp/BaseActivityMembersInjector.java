/*
 * Fills three fields of a BaseActivity that has already been built. injectMembers reads each
 * provider once and passes the value to a static setter, which assigns the matching field
 * directly. The static setters can also be called on their own to set one field without touching
 * the others.
 */
package app.mvp;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import co.valmera.app.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<DelegatingApiService> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public BaseActivityMembersInjector(Provider<DelegatingApiService> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Runs all three setters in order on every call, and each setter overwrites any value already
     * in its field. injectAnalytics assigns schedulerProvider and injectCache assigns
     * viewModelFactory.
     */
    @Override
    public void injectMembers(BaseActivity baseActivity) {
        injectDataManager(baseActivity, dataManagerProvider.get());
        injectAnalytics(baseActivity, schedulerProviderProvider.get());
        injectCache(baseActivity, viewModelFactoryProvider.get());
    }

    public static void injectDataManager(BaseActivity baseActivity, DelegatingApiService delegatingApiService) {
        baseActivity.dataManager = delegatingApiService;
    }

    public static void injectAnalytics(BaseActivity baseActivity, SchedulerProvider schedulerProvider) {
        baseActivity.schedulerProvider = schedulerProvider;
    }

    public static void injectCache(BaseActivity baseActivity, ViewModelFactory viewModelFactory) {
        baseActivity.viewModelFactory = viewModelFactory;
    }
}
