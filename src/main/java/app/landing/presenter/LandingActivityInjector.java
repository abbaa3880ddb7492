/*
 * Sets LandingActivity's presenter field, asking the provider for one presenter on each
 * injectMembers call. injectPresenter does the same assignment for a presenter already in hand.
 */
package app.landing.presenter;

import co.valmera.app.ui.common.notifications.landing.LandingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class LandingActivityInjector implements MembersInjector<LandingActivity> {
    private final Provider<LandingPresenter<LandingView>> presenterProvider;

    public LandingActivityInjector(Provider<LandingPresenter<LandingView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LandingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(LandingActivity target, LandingPresenter<LandingView> presenter) {
        target.presenter = presenter;
    }
}
