package app.ui.feedback;

import co.valmera.app.ui.common.aboutus.CommonWebViewActivity;

import app.mvp.MvpView;
import dagger.MembersInjector;

public final class CommonWebViewActivityInjector implements MembersInjector<CommonWebViewActivity> {

    /**
     * Assigns the presenter directly to the activity's field, overwriting any earlier value.
     */
    public static void injectPresenter(CommonWebViewActivity target, FeedbackPresenter<MvpView> presenter) {
        target.presenter = presenter;
    }
}
