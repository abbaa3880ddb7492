/*
 * Dagger members injector that fills the presenter field of CounsellingActivity: injectMembers
 * takes one presenter from the stored provider and passes it to injectPresenter, which assigns it.
 */
package app.counselling;

import co.valmera.app.ui.common.counselling.CounsellingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CounsellingActivityMembersInjector implements MembersInjector<CounsellingActivity> {
    private final Provider<CounsellingPresenter<CounsellingListener>> presenterProvider;

    public CounsellingActivityMembersInjector(Provider<CounsellingPresenter<CounsellingListener>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CounsellingActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The activity sits in another package, so its presenter field must be public for this direct
     * assignment to compile.
     */
    public static void injectPresenter(CounsellingActivity instance, CounsellingPresenter<CounsellingListener> presenter) {
        instance.presenter = presenter;
    }
}
