package app.cowner;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;

import dagger.MembersInjector;

/**
 * Sets the activity's presenter field to the injected CownerDetailsPresenter.
 */
public final class CownerDetailsActivityMembersInjector implements MembersInjector<CownerDetailsActivity> {
    public static void injectPresenter(CownerDetailsActivity instance, CownerDetailsPresenter<NameSelectionView> presenter) {
        instance.presenter = presenter;
    }
}
