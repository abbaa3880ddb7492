package app.di2;

import page.PagePresenter;
import page.PagePresenterContract;
import page.PageView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds PagePresenterContract to PagePresenter through providePresenter56.
 */
public final class PagePresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<PagePresenter<PageView>> provider;

    public PagePresenterFactory(ActivityModule module, Provider<PagePresenter<PageView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PagePresenterFactory create(ActivityModule module, Provider<PagePresenter<PageView>> provider) {
        return new PagePresenterFactory(module, provider);
    }

    public static PagePresenterContract<PageView> providePagePresenter(ActivityModule module, PagePresenter<PageView> pagePresenter) {
        // A null module result fails here.
        return Preconditions.checkNotNull(module.providePresenter56(pagePresenter));
    }

    @Override
    public PagePresenterContract<PageView> get() {
        // A fresh presenter is requested from the provider on each call.
        return providePagePresenter(this.module, this.provider.get());
    }
}
