/*
 * Assigns a fee structure presenter to the activity's presenter field, so dependency injection can
 * set it from outside the activity.
 */
package app.fees;

import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity;

public final class FeeStructureActivityInjector {
   public static void injectPresenter(FeeStructureActivity activity, FeeStructureMvpPresenter<FeeStructureMvpView> presenter) {
      activity.presenter = presenter;
   }
}
