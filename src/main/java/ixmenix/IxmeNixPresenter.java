/*
 * Declares four tutor-loading actions that a presenter bound to an IxmeNixView offers.
 */
package ixmenix;

import app.mvp.MvpPresenter;

public interface IxmeNixPresenter<V extends IxmeNixView> extends MvpPresenter<V> {
    void fetchTutors();
    void fetchActiveTutors();
    void fetchInactiveTutors();
    void fetchAllTutors();

}
