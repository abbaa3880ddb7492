/*
 * Gives a SelectHomeworkStudentActivity its presenter. injectMembers pulls one value from the
 * provider per call, and the static injectPresenter assigns it directly to the activity's
 * presenter field.
 */
package app.homework.students;

import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class HomeworkStudentInjector implements MembersInjector<SelectHomeworkStudentActivity> {
  private final Provider<HomeworkStudentsPresenter<HomeworkStudentsView>> presenterProvider;

  public HomeworkStudentInjector(Provider<HomeworkStudentsPresenter<HomeworkStudentsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectHomeworkStudentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set with a presenter obtained elsewhere, without holding an
   * injector instance.
   */
  public static void injectPresenter(SelectHomeworkStudentActivity instance,
      HomeworkStudentsPresenter<HomeworkStudentsView> presenter) {
    instance.presenter = presenter;
  }
}
