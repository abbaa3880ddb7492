/*
 * get() obtains a DetailsPresenter for DetailsView from the provider and returns the
 * DetailsMvpPresenter the module gives for it. The constructor sets both references once.
 */
package app.di2;

import details.DetailsMvpPresenter;
import details.DetailsPresenter;
import details.DetailsView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds DetailsMvpPresenter to DetailsPresenter through provideDetailsMvpPresenter.
 */
public final class PagePresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<DetailsPresenter<DetailsView>> provider;

    public PagePresenterFactory(ActivityModule module, Provider<DetailsPresenter<DetailsView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PagePresenterFactory create(ActivityModule module, Provider<DetailsPresenter<DetailsView>> provider) {
        return new PagePresenterFactory(module, provider);
    }

    /**
     * Static entry point that skips the provider when a DetailsPresenter is already at hand.
     * checkNotNull throws NullPointerException on a null module result.
     */
    public static DetailsMvpPresenter<DetailsView> providePagePresenter(ActivityModule module, DetailsPresenter<DetailsView> pagePresenter) {
        return Preconditions.checkNotNull(module.provideDetailsMvpPresenter(pagePresenter));
    }

    @Override
    public DetailsMvpPresenter<DetailsView> get() {
        return providePagePresenter(this.module, this.provider.get());
    }
}
