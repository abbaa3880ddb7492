package app.ui.feedback;

import co.valmera.app.ui.common.aboutus.CommonRefreshWebViewActivity;

import app.mvp.MvpView;
import dagger.MembersInjector;

public final class CommonRefreshWebViewActivityInjector implements MembersInjector<CommonRefreshWebViewActivity> {

    /**
     * Writes the presenter straight into the activity's field, replacing any presenter it held
     * before.
     */
    public static void injectPresenter(CommonRefreshWebViewActivity target, FeedbackPresenter<MvpView> presenter) {
        target.presenter = presenter;
    }
}
