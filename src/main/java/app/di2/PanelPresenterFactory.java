/*
 * Each get() fetches a ReviewPresenter for ReviewView from the wrapped provider and returns the
 * ReviewMvpPresenter the ActivityModule builds from it, after a null check.
 */
package app.di2;

import review.ReviewMvpPresenter;
import review.ReviewPresenter;
import review.ReviewView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds ReviewMvpPresenter to ReviewPresenter through provideReviewMvpPresenter.
 */
public final class PanelPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ReviewPresenter<ReviewView>> provider;

    public PanelPresenterFactory(ActivityModule module, Provider<ReviewPresenter<ReviewView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PanelPresenterFactory create(ActivityModule module, Provider<ReviewPresenter<ReviewView>> provider) {
        return new PanelPresenterFactory(module, provider);
    }

    /**
     * If module.provideReviewMvpPresenter returns null, checkNotNull throws NullPointerException.
     */
    public static ReviewMvpPresenter<ReviewView> providePanelPresenter(ActivityModule module, ReviewPresenter<ReviewView> presenter) {
        return Preconditions.checkNotNull(module.provideReviewMvpPresenter(presenter));
    }

    /**
     * No value is kept between calls, so every invocation consults the provider and the module
     * again.
     */
    @Override
    public ReviewMvpPresenter<ReviewView> get() {
        return providePanelPresenter(this.module, this.provider.get());
    }
}
