/*
 * Dagger members injector that gives StudentTestPerformanceActivity its presenter, typed as a
 * TestMarksPresenter for StudentTestPerformanceView; injectMembers pulls one presenter from the
 * provider and injectPresenter stores it.
 */
package app.testperformance;

import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.test.marks.StudentTestPerformanceView;
import app.test.marks.TestMarksPresenter;

public final class StudentTestPerformanceActivityMembersInjector implements MembersInjector<StudentTestPerformanceActivity> {
    private final Provider<TestMarksPresenter<StudentTestPerformanceView>> presenterProvider;

    public StudentTestPerformanceActivityMembersInjector(Provider<TestMarksPresenter<StudentTestPerformanceView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StudentTestPerformanceActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The field is set directly from another package, so it must be public, and its declared type
     * must accept this parameterized presenter.
     */
    public static void injectPresenter(StudentTestPerformanceActivity instance, TestMarksPresenter<StudentTestPerformanceView> presenter) {
        instance.presenter = presenter;
    }
}
