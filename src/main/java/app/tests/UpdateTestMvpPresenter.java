/*
 * Presenter contract for editing a test: updating a practice test with its attachments and marking
 * scheme, updating section marks and updating test timings. Each call takes the TestBaseModel
 * being edited along with the screen's inputs.
 */
package app.tests;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.data.model.tests.TestSections;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface UpdateTestMvpPresenter<V extends UpdateTestMvpView> extends MvpPresenter<V> {
   void updatePracticeTest(ArrayList<Attachment> attachments, TestBaseModel test, double correctMarks, double incorrectMarks, double maxMarks, int totalQuestions, int batchTestId, int testId, int batchId);

   void updateTestSections(TestBaseModel test, ArrayList<TestSections> sections, int totalMarks);

   void updateTestTimings(TestBaseModel test, String testTime, String startTestTime);
}
