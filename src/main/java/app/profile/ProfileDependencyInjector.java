package app.profile;

import dagger.MembersInjector;

public final class ProfileDependencyInjector implements MembersInjector<UserProfileFragment>
{
  /**
   * Assigns the fragment's presenter field and nothing else.
   */
  public static void injectDependency(UserProfileFragment  fragment, StudentProfilePresenter<StudentProfileView>
      presenter){

      fragment.presenter=presenter;
    }
}
