/*
 * Dependency-injection members injector that fills the presenter field of a StudentFragment with a
 * value from a Provider.
 */
package app.studentlist;

import co.valmera.app.ui.tutor.batchdetails.students.StudentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentFragmentMembersInjector implements MembersInjector<StudentFragment> {
  private final Provider<StudentActionView<StudentListView>> mPresenterProvider;

  public StudentFragmentMembersInjector(Provider<StudentActionView<StudentListView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(StudentFragment instance) {
    // Fetches one presenter from the provider for each injection and assigns it directly.
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPresenter(StudentFragment instance,
      StudentActionView<StudentListView> presenter) {
    instance.presenter = presenter;
  }
}
