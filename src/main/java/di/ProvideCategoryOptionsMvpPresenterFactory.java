/*
 * Produces a CategoryOptionsMvpPresenter for CategoryOptionsView from a CategoryOptionsPresenter.
 * get obtains the presenter from the stored provider and passes it, with the stored module, to
 * provide. provide calls the module's provideChatOptionsContract and refuses a null return.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.chat.options.CategoryOptionsPresenter;
import app.chat.options.CategoryOptionsView;

import co.valmera.app.ui.common.chatV2.options.CategoryOptionsMvpPresenter;

import dagger.internal.Preconditions;

public final class ProvideCategoryOptionsMvpPresenterFactory implements Provider<CategoryOptionsMvpPresenter<CategoryOptionsView>> {
    public final ActivityModule module;

    public final Provider<CategoryOptionsPresenter<CategoryOptionsView>> provider;

    /**
     * Works without a factory instance. The module method it calls is provideChatOptionsContract,
     * not a method named after this factory, so search for that name when tracing the binding.
     */
    public static CategoryOptionsMvpPresenter<CategoryOptionsView> provide(ActivityModule module,
                                                                   CategoryOptionsPresenter
                                                                           <CategoryOptionsView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideChatOptionsContract(presenter));
    }

    public ProvideCategoryOptionsMvpPresenterFactory(ActivityModule module,
                                   Provider<CategoryOptionsPresenter<CategoryOptionsView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideCategoryOptionsMvpPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<CategoryOptionsPresenter<CategoryOptionsView>> provider) {
        return new ProvideCategoryOptionsMvpPresenterFactory(module, provider);
    }

    
    @Override
    public CategoryOptionsMvpPresenter<CategoryOptionsView> get() {
        // A fresh lookup on the upstream provider happens on each call.
        return provide(module, provider.get());
    }
}
