/*
 * Presenter contract for a test marks screen: calls that show student marks with their selection
 * state, messages, sections and stats for a given position, and a query whether a position is
 * selected.
 */
package app.testdetails;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.StudentMarks;

import java.util.ArrayList;
import java.util.HashSet;

import app.mvp.MvpPresenter;

public interface TestMarksView<V extends TestPerformanceView> extends MvpPresenter<V> {

    void showStudentMarks(int position, int sectionId, ArrayList<StudentMarks> marksList, boolean isEditable, HashSet<Integer> selectedSet, int checkedCount);

    void showMessage(int type, String message, boolean isSuccess, int position);

    void showSections(int position, ArrayList<TestSections> sectionsList, int sectionIndex, TestBaseModel testBaseModel);

    void showTestStats(int position, String errorMessage, int isColored);

    boolean isSelected(int position);
}
