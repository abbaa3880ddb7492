/*
 * Sets CommonRefreshWebViewActivity's presenter field, asking the provider for one feedback
 * presenter on each injectMembers call. injectPresenter does the same assignment for a presenter
 * already in hand.
 */
package app.ui.feedback;

import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity;

import app.mvp.MvpView;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class CommonRefreshWebViewActivityInjector implements MembersInjector<CommonRefreshWebViewActivity> {
    private final Provider<FeedbackPresenter<MvpView>> presenterProvider;

    public CommonRefreshWebViewActivityInjector(Provider<FeedbackPresenter<MvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CommonRefreshWebViewActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(CommonRefreshWebViewActivity target, FeedbackPresenter<MvpView> presenter) {
        target.presenter = presenter;
    }
}
