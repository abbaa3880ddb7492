/*
 * Sets CommonWebViewActivity's presenter field, asking the provider for one feedback presenter on
 * each injectMembers call. injectPresenter does the same assignment for a presenter already in
 * hand.
 */
package app.ui.feedback;

import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;

import app.mvp.MvpView;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class CommonWebViewActivityInjector implements MembersInjector<CommonWebViewActivity> {
    private final Provider<FeedbackPresenter<MvpView>> presenterProvider;

    public CommonWebViewActivityInjector(Provider<FeedbackPresenter<MvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CommonWebViewActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(CommonWebViewActivity target, FeedbackPresenter<MvpView> presenter) {
        target.presenter = presenter;
    }
}
