package app.landing.presenter;

import co.valmera.app.ui.common.notifications.landing.LandingActivity;

import dagger.MembersInjector;

public final class LandingActivityInjector implements MembersInjector<LandingActivity> {

    /**
     * Fills the activity's presenter field, with the view type fixed to LandingView.
     */
    public static void injectPresenter(LandingActivity target, LandingPresenter<LandingView> presenter) {
        target.presenter = presenter;
    }
}
