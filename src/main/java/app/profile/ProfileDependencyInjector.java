/*
 * Dagger members injector for UserProfileFragment. Each injectMembers call takes a
 * StudentProfilePresenter from the held provider and assigns it to the fragment's presenter field
 * through the static injectDependency.
 */
package app.profile;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProfileDependencyInjector implements MembersInjector<UserProfileFragment>
{
  private final Provider<StudentProfilePresenter<StudentProfileView>> presenterProvider;

  public ProfileDependencyInjector(Provider<StudentProfilePresenter<StudentProfileView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectDependency(instance, presenterProvider.get());
  }

  public static void injectDependency(UserProfileFragment  fragment, StudentProfilePresenter<StudentProfileView>
      presenter){

      fragment.presenter=presenter;
    }
}
