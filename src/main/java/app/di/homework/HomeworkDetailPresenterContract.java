/*
 * Declares the calls a homework detail view makes on its presenter, including the paging queries
 * hasMoreStudents and isLoading.
 */
package app.di.homework;

import app.mvp.MvpPresenter;

public interface HomeworkDetailPresenterContract<V extends HomeworkDetailView> extends MvpPresenter<V> {

    void loadStudents(boolean clear, int hwId, String search, String status);

    void loadHomeworkDetails(int hwId, String batchCode);

    boolean hasMoreStudents();

    boolean isLoading();

    void deleteHomework(int homeworkId);
}
