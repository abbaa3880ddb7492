package app.homework.students;

import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity;

import dagger.MembersInjector;

public final class HomeworkStudentInjector implements MembersInjector<SelectHomeworkStudentActivity> {
  /**
   * Sets the field directly, so presenter must be non-private in the activity.
   */
  public static void injectPresenter(SelectHomeworkStudentActivity instance,
      HomeworkStudentsPresenter<HomeworkStudentsView> presenter) {
    instance.presenter = presenter;
  }
}
