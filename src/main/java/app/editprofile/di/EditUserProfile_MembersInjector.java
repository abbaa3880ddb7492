/*
 * Sets an EditUserProfile's presenter field to a SectionContract<SectionView> taken from its
 * Provider. injectMembers asks the provider once per injection and delegates to the static
 * injectPresenter, which does the plain field assignment.
 */
package app.editprofile.di;

import co.valmera.app.ui.common.edituserprofile.EditUserProfile;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class EditUserProfile_MembersInjector implements MembersInjector<EditUserProfile> {
    private final Provider<SectionContract<SectionView>> presenterProvider;

    public EditUserProfile_MembersInjector(Provider<SectionContract<SectionView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EditUserProfile instance) {
        injectPresenter(instance, presenterProvider.get());
    }



    public static void injectPresenter(EditUserProfile instance,
                                SectionContract<SectionView> presenter) {
        instance.presenter = presenter;
    }
}
