package app.editprofile.di;

import co.valmera.app.ui.common.edituserprofile.EditUserProfile;

import dagger.MembersInjector;

/**
 * Assigns the presenter on an EditUserProfile instance.
 */
public final class EditUserProfile_MembersInjector implements MembersInjector<EditUserProfile> {


    /**
     * Writes the field directly, so the field must stay non-private.
     */
    public static void injectPresenter(EditUserProfile instance,
                                SectionContract<SectionView> presenter) {
        instance.presenter = presenter;
    }
}
