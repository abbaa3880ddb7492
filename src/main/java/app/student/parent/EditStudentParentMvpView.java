/*
 * View callbacks to close the screen or to show an updated name and mobile.
 */
package app.student.parent;

import app.mvp.MvpView;

public interface EditStudentParentMvpView extends MvpView {
    void closeScreen();

    void showProfile(String name, String mobile);
}
