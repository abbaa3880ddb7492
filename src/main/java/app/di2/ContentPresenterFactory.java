/*
 * Wires the ContentView2 presenter. get() obtains a ContentPresenterImpl from the provider and
 * returns what ActivityModule hands back for it. The module and provider fields are final and are
 * assigned only in the constructor.
 */
package app.di2;

import app.presenter.di.ContentPresenter;
import app.presenter.di.ContentPresenterImpl;
import app.presenter.di.ContentView2;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Exposes ContentPresenterImpl under the ContentPresenter type through provideContentPresenter.
 */
public final class ContentPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ContentPresenterImpl<ContentView2>> provider;

    public ContentPresenterFactory(ActivityModule module, Provider<ContentPresenterImpl<ContentView2>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ContentPresenterFactory create(ActivityModule module, Provider<ContentPresenterImpl<ContentView2>> provider) {
        return new ContentPresenterFactory(module, provider);
    }

    /**
     * Uses module.provideContentPresenter. A null result makes checkNotNull throw
     * NullPointerException.
     */
    public static ContentPresenter<ContentView2> provideContentPresenter(ActivityModule module, ContentPresenterImpl<ContentView2> presenter2) {
        return Preconditions.checkNotNull(module.provideContentPresenter(presenter2));
    }

    /**
     * Provider is implemented as a raw type, so this override may narrow get()'s Object return to
     * ContentPresenter.
     */
    @Override
    public ContentPresenter<ContentView2> get() {
        return provideContentPresenter(this.module, this.provider.get());
    }
}
