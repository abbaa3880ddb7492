/*
 * Sets the presenter on a SelectTagsActivity through a static method, while the instance-based
 * injectMembers path is disabled and throws.
 */
package app.category;

import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity;

import dagger.MembersInjector;

public final class SelectTagsActivityInjector implements MembersInjector<SelectTagsActivity> {
  @Override
  public void injectMembers(SelectTagsActivity instance) {
    // Members are only set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the given presenter straight to the activity's presenter field, with no null check.
   */
  public static void injectTagsDialog(SelectTagsActivity instance,
      AddCategoryPresenter<AddCategoryView> tagsDialog) {
    instance.presenter = tagsDialog;
  }
}
