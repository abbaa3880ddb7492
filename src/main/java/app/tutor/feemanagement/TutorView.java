/*
 * Declares one callback, through which the screen receives the whole fetched tutors model at once.
 */
package app.tutor.feemanagement;

import app.mvp.MvpView;

import co.valmera.app.data.model.caretaker.GetTutorsModel;

/**
 * The fee management screen as TutorsPresenter reports the caretaker's tutors to it.
 */
public interface TutorView extends MvpView {
    void onTutorsFetched(GetTutorsModel getTutorsModel);
}
