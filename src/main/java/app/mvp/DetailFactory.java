/*
 * Builds BaseDetail objects from three providers. get() reads the BaseActivity2, Application and
 * data manager providers and passes them, in that order, to newInstance, which calls the
 * BaseDetail constructor. create is the static form of the constructor.
 */
package app.mvp;

import android.app.Application;

import app.data.DelegatingApiService;
import co.valmera.app.ui.base.BaseActivity2;
import co.valmera.app.ui.base.BaseDetail;

import javax.inject.Provider;

public final class DetailFactory implements Provider<BaseDetail> {
    public final Provider<BaseActivity2> baseProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<DelegatingApiService> dataManagerProvider;

    public DetailFactory(Provider<BaseActivity2> provider,
            Provider<Application> provider2, Provider<DelegatingApiService> provider3) {
        this.baseProvider = provider;
        this.applicationProvider = provider2;
        this.dataManagerProvider = provider3;
    }

    public static DetailFactory create(Provider<BaseActivity2> provider,
            Provider<Application> provider2, Provider<DelegatingApiService> provider3) {
        return new DetailFactory(provider, provider2, provider3);
    }

    public static BaseDetail newInstance(BaseActivity2 baseActivity2, Application application,
            DelegatingApiService delegatingApiService) {
        return new BaseDetail(baseActivity2, application, delegatingApiService);
    }

    /**
     * Returns a new BaseDetail on every call. The BaseActivity2 it receives is whatever
     * baseProvider yields, which is newly built each time when that provider is a
     * BaseActivityFactory.
     */
    @Override
    public BaseDetail get() {
        return newInstance(baseProvider.get(), applicationProvider.get(),
                dataManagerProvider.get());
    }
}
