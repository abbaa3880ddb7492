/*
 * Declares the presenter actions for the student list screen: paging state, batch and course
 * fetches, and per-student accept, delete and status changes.
 */
package app.studentlist;

import app.mvp.MvpPresenter;

public interface StudentActionView<V extends StudentListView> extends MvpPresenter<V> {

    void setHasMore(boolean hasMore);

    void fetchBatchStudents(String code, String type);

    void acceptOrRejectStudent(String code, int studentId, boolean accept, boolean isAcceptAll);

    boolean getHasMore();

    boolean getLoading();

    String getBatchCode();

    void setBatchCode(String batchCode);

    /**
     * Resets paging so the next fetch starts from the first page.
     */
    void resetOffset();

    void fetchCourseStudents(int courseId, String type);

    void deleteStudent(int studentId, String batchCode);

    void updateActiveStatus(int studentId, String batchCode, int isActive);

    boolean isCurrentUser(int userId);
}
