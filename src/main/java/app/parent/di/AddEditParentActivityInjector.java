/*
 * Injects a parent contacts presenter into AddEditParentActivity, resolving the provider once per
 * injectMembers call.
 */
package app.parent.di;

import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AddEditParentActivityInjector implements MembersInjector<AddEditParentActivity> {
    private final Provider<ParentContactsPresenter<ParentContactsView>> presenterProvider;

    public AddEditParentActivityInjector(Provider<ParentContactsPresenter<ParentContactsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AddEditParentActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   /**
    * Direct assignment across packages, so the activity's presenter field must be public; later
    * calls overwrite it.
    */
   public static void injectPresenter(AddEditParentActivity activity, ParentContactsPresenter<ParentContactsView> presenter) {
      activity.presenter = presenter;
   }
}
