/*
 * Provides the SelectItemView binding for SelectItemMvpView. get() draws a SelectItemPresenter
 * from the wrapped provider and returns the result of ActivityModule.provideSelectItemView for it.
 */
package app.di2;

import tutor.selectitem.SelectItemMvpView;
import tutor.selectitem.SelectItemPresenter;
import tutor.selectitem.SelectItemView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SelectItemPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<SelectItemPresenter<SelectItemMvpView>> provider;

    public SelectItemPresenterFactory(ActivityModule module, Provider<SelectItemPresenter<SelectItemMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SelectItemPresenterFactory create(ActivityModule module, Provider<SelectItemPresenter<SelectItemMvpView>> provider) {
        return new SelectItemPresenterFactory(module, provider);
    }

    /**
     * Returns SelectItemView although it is given a presenter. A null from the module throws
     * NullPointerException.
     */
    public static SelectItemView<SelectItemMvpView> provideSelectItemPresenter(ActivityModule module, SelectItemPresenter<SelectItemMvpView> presenter) {
        return Preconditions.checkNotNull(module.provideSelectItemView(presenter));
    }

    /**
     * Nothing is cached, so each call goes through the provider and the module.
     */
    @Override
    public SelectItemView<SelectItemMvpView> get() {
        return provideSelectItemPresenter(this.module, this.provider.get());
    }
}
