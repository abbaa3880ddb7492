/*
 * Provider that builds a new BatchViewModel on each get call. Its api service, BaseActivity2 and
 * AttachmentPresenter are each pulled from their own provider. create wraps the three providers
 * into a factory, while newInstance builds a model directly from objects already in hand.
 */
package app.batch3;

import co.valmera.app.ui.base.BaseActivity2;

import javax.inject.Provider;

import app.data.DelegatingApiService;
import app.mvp.AttachmentPresenter;

public final class BasePresenterFactory implements Provider<BatchViewModel> {

    public final Provider<DelegatingApiService> apiServiceProvider;
    public final Provider<BaseActivity2> baseHelperProvider;
    public final Provider<AttachmentPresenter> attachmentProvider;

    public BasePresenterFactory(Provider<DelegatingApiService> apiServiceProvider, Provider<BaseActivity2> baseHelperProvider, Provider<AttachmentPresenter> attachmentProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.baseHelperProvider = baseHelperProvider;
        this.attachmentProvider = attachmentProvider;
    }

    public static BasePresenterFactory create(Provider<DelegatingApiService> apiServiceProvider, Provider<BaseActivity2> baseHelperProvider,
                                              Provider<AttachmentPresenter> attachmentProvider) {
        return new BasePresenterFactory(apiServiceProvider, baseHelperProvider, attachmentProvider);
    }

    public static BatchViewModel newInstance(DelegatingApiService apiService, BaseActivity2 baseHelper, AttachmentPresenter attachmentPresenter) {
        return new BatchViewModel(apiService, baseHelper, attachmentPresenter);
    }

    @Override
    public BatchViewModel get() {
        // The providers are queried each time, so whether instances are shared depends entirely on
        // them.
        return newInstance(apiServiceProvider.get(), baseHelperProvider.get(), attachmentProvider.get());
    }
}
