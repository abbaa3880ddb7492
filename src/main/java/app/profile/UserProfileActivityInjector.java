/*
 * Dagger members injector for UserProfileActivity. Each injectMembers call takes a
 * StudentProfilePresenter from the held provider and assigns it to the activity's presenter field
 * through the static injectUserProfileField, which callers can also use directly.
 */
package app.profile;

import co.valmera.app.ui.common.userprofile.UserProfileActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class UserProfileActivityInjector implements MembersInjector<UserProfileActivity>
{
  private final Provider<StudentProfilePresenter<StudentProfileView>> presenterProvider;

  public UserProfileActivityInjector(Provider<StudentProfilePresenter<StudentProfileView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    injectUserProfileField(instance, presenterProvider.get());
  }

  public static void injectUserProfileField(UserProfileActivity  activity, StudentProfilePresenter<StudentProfileView>
      presenter) {

      activity.presenter = presenter;
  }
}
