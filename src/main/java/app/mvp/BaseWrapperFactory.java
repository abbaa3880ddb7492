/*
 * Lets injection code build AttachmentPresenter objects. create wraps the two providers, and get()
 * reads both and passes them to newInstance, which calls the presenter constructor with the data
 * manager first.
 */
package app.mvp;

import app.data.DelegatingApiService;
import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

/**
 * Supplies a new AttachmentPresenter per get(), wiring it to a BaseActivity2 taken from
 * its own provider.
 */
public final class BaseWrapperFactory implements Provider<AttachmentPresenter> {
    public final Provider<DelegatingApiService> dataManagerProvider;

    public final Provider<BaseActivity2> baseProvider;

    public BaseWrapperFactory(Provider<DelegatingApiService> provider,
            Provider<BaseActivity2> provider2) {
        this.dataManagerProvider = provider;
        this.baseProvider = provider2;
    }

    public static BaseWrapperFactory create(Provider<DelegatingApiService> provider,
            Provider<BaseActivity2> provider2) {
        return new BaseWrapperFactory(provider, provider2);
    }

    public static AttachmentPresenter newInstance(
            DelegatingApiService delegatingApiService, BaseActivity2 baseActivity2) {
        return new AttachmentPresenter(delegatingApiService, baseActivity2);
    }

    /**
     * Each call also asks baseProvider for its BaseActivity2. When that provider is a
     * BaseActivityFactory, every presenter gets a newly built BaseActivity2.
     */
    @Override
    public AttachmentPresenter get() {
        return newInstance(dataManagerProvider.get(), baseProvider.get());
    }
}
