/*
 * Sets the presenter on a StudentBatchDetailsActivity. injectMembers takes one presenter from the
 * provider and hands it to the static injectPresenter, which can also be called directly with a
 * ready presenter.
 */
package app.batchdetails;

import co.valmera.app.ui.student.batchdetails.StudentBatchDetailsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class StudentBatchDetailsActivityInjector implements MembersInjector<StudentBatchDetailsActivity> {
    private final Provider<BatchDetailPresenter<BatchDetailView>> presenterProvider;

    public StudentBatchDetailsActivityInjector(Provider<BatchDetailPresenter<BatchDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StudentBatchDetailsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   public static void injectPresenter(StudentBatchDetailsActivity instance, BatchDetailPresenter<BatchDetailView> presenter) {
      // This writes the field directly, which compiles only if the activity's presenter field is
      // public, because the activity is in another package.
      instance.presenter = presenter;
   }
}
