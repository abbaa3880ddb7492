/*
 * Callbacks the search presenter uses to report a completed add and to display search results.
 */
package app.di.parent;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface SearchStudentMvpView extends MvpView {

    void showAddStudentSuccess();

    void showStudents(ArrayList<StudentBaseModel> studentModels);
}
