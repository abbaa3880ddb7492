/*
 * Puts a presenter into an AssignTestToStudentsActivity by assigning its presenter field directly,
 * so that field must stay accessible from this package.
 */
package app.injection.assigntest;

import co.valmera.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;

import dagger.MembersInjector;

public abstract class AssignTestMembersInjector implements MembersInjector<AssignTestToStudentsActivity> {

    public static void injectPresenter(
            AssignTestToStudentsActivity instance, StudentListPresenter<StudentListView> presenter) {
        instance.presenter = presenter;
    }

}
