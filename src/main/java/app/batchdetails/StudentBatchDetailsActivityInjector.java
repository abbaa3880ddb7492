package app.batchdetails;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter directly to the activity's public field, with no setter involved.
 */
public final class StudentBatchDetailsActivityInjector implements MembersInjector<StudentBatchDetailsActivity> {
   public static void injectPresenter(StudentBatchDetailsActivity instance, BatchDetailPresenter<BatchDetailView> presenter) {
      instance.presenter = presenter;
   }
}
