/*
 * Puts a StudentTestsPresenter into a StudentTestsFragment's presenter field, which happens only
 * in injectPresenter because injectMembers does nothing.
 */
package app.studentdashboard;

import dagger.MembersInjector;

public final class ViewPresenterInjector implements MembersInjector<StudentTestsFragment> {

  @Override
  public void injectMembers(StudentTestsFragment instance) {
    // Injection goes through the static method below.
  }

  public static void injectPresenter(StudentTestsFragment instance,
      StudentTestsPresenter<DashboardView> presenter) {
    instance.presenter = presenter;
  }
}
