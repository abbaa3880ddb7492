/*
 * Presenter contract for the test marks screen. It holds the test model, loads student pages with
 * isLoading and hasNextPage guarding further page requests, takes per-student marks and formats
 * dates for display.
 */
package app.test.marks;

import co.valmera.app.data.model.base.TestBaseModel;

import app.mvp.MvpPresenter;

public abstract interface TestMarksPresenter<V extends StudentTestPerformanceView> extends MvpPresenter<V>
{
  public abstract void setTestModel(TestBaseModel testModel);
  public abstract void fetchTestStudents(boolean firstPage, int testId, String searchKey, boolean showLoader, int onlineTestType);
  public abstract TestBaseModel getTestModel();
  public abstract void updateStudentMarks(int position, String marks);
  public abstract void updateTestModel(TestBaseModel testModel);
  public abstract boolean isLoading();
  public abstract boolean hasNextPage();
  public abstract String formatDate(String date);
}
