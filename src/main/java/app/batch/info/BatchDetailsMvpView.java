/*
 * Callbacks a batch details screen gets to redraw its category, course and subject lists and its
 * batch code status.
 */
package app.batch.info;

import app.mvp.MvpView;

public interface BatchDetailsMvpView extends MvpView {

    void showCategories();

    void showCourses();

    void clearCourses();

    void showSubjects();

    void clearSubjects();

    void showBatchCodeStatus(boolean codeTaken, boolean showStatus);

}
