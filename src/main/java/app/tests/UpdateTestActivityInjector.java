/*
 * Assigns an update-test presenter to the activity's presenter field, so dependency injection can
 * set it from outside the activity.
 */
package app.tests;

import co.valmera.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;

public final class UpdateTestActivityInjector {
   public static void injectPresenter(UpdateTestActivity activity, UpdateTestMvpPresenter<UpdateTestMvpView> presenter) {
      activity.presenter = presenter;
   }
}
