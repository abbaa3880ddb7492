package app.counselling;

import co.valmera.app.ui.common.counselling.CounsellingActivity;

import dagger.MembersInjector;

/**
 * Puts the injected presenter, typed to CounsellingListener, into the activity's field.
 */
public final class CounsellingActivityMembersInjector implements MembersInjector<CounsellingActivity> {
    public static void injectPresenter(CounsellingActivity instance, CounsellingPresenter<CounsellingListener> presenter) {
        instance.presenter = presenter;
    }
}
