/*
 * Sets the presenter field of an EditStudentParentActivity from a provider of
 * EditStudentParentMvpPresenter typed to EditStudentParentMvpView. injectMembers asks the provider
 * once per call and passes the value to the static injectPresenter. That method writes the field
 * directly and overwrites any earlier value.
 */
package app.student.parent;

import co.valmera.app.ui.tutor.editstudentparent.EditStudentParentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStudentParentActivity_MembersInjector implements MembersInjector<EditStudentParentActivity> {
  private final Provider<EditStudentParentMvpPresenter<EditStudentParentMvpView>> presenterProvider;

  public EditStudentParentActivity_MembersInjector(
      Provider<EditStudentParentMvpPresenter<EditStudentParentMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditStudentParentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditStudentParentActivity instance,
      EditStudentParentMvpPresenter<EditStudentParentMvpView> presenter) {
    instance.presenter = presenter;
  }
}
