package app.testperformance;

import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;

import dagger.MembersInjector;

import app.test.marks.StudentTestPerformanceView;
import app.test.marks.TestMarksPresenter;

/**
 * Sets the activity's presenter field to the injected TestMarksPresenter.
 */
public final class StudentTestPerformanceActivityMembersInjector implements MembersInjector<StudentTestPerformanceActivity> {
    public static void injectPresenter(StudentTestPerformanceActivity instance, TestMarksPresenter<StudentTestPerformanceView> presenter) {
        instance.presenter = presenter;
    }
}
