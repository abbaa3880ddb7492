package app.parent.di;

import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity;

import dagger.MembersInjector;

public final class AddEditParentActivityInjector implements MembersInjector<AddEditParentActivity> {
   /**
    * Sets the activity's presenter field; nothing here attaches the view.
    */
   public static void injectPresenter(AddEditParentActivity activity, ParentContactsPresenter<ParentContactsView> presenter) {
      activity.presenter = presenter;
   }
}
