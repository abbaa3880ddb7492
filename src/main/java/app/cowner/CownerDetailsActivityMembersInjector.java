/*
 * Dagger members injector that sets the presenter field of CownerDetailsActivity: injectMembers
 * takes one presenter from the provider and injectPresenter assigns it.
 */
package app.cowner;

import co.valmera.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CownerDetailsActivityMembersInjector implements MembersInjector<CownerDetailsActivity> {
    private final Provider<CownerDetailsPresenter<NameSelectionView>> presenterProvider;

    public CownerDetailsActivityMembersInjector(Provider<CownerDetailsPresenter<NameSelectionView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CownerDetailsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The activity lives in another package, so its presenter field must be public for this
     * assignment.
     */
    public static void injectPresenter(CownerDetailsActivity instance, CownerDetailsPresenter<NameSelectionView> presenter) {
        instance.presenter = presenter;
    }
}
