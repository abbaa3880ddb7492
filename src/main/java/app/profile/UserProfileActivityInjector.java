package app.profile;

import co.valmera.app.ui.common.userprofile.UserProfileActivity;

import dagger.MembersInjector;

/**
 * Sets the presenter field on a UserProfileActivity; the activity must expose the field for this
 * assignment.
 */
public final class UserProfileActivityInjector implements MembersInjector<UserProfileActivity>
{
  public static void injectUserProfileField(UserProfileActivity  activity, StudentProfilePresenter<StudentProfileView>
      presenter) {

      activity.presenter = presenter;
  }
}
