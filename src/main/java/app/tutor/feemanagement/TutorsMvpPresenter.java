/*
 * Presenter contract for loading tutors, reading the tutor index and storing the selected tab.
 */
package app.tutor.feemanagement;

import app.mvp.MvpPresenter;

public interface TutorsMvpPresenter<V extends TutorView> extends MvpPresenter<V> {
    int getTutorIndex();

    void loadTutors();

    void selectTab(int tabPosition);
}
