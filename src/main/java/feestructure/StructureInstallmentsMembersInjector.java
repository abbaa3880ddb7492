package feestructure;

import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;

import dagger.MembersInjector;

public final class StructureInstallmentsMembersInjector implements MembersInjector<StructureInstallmentsActivity> {
   /**
    * Writes the field directly and replaces any presenter already set on the activity.
    */
   public static void injectPresenter(StructureInstallmentsActivity activity, FeeStructureMvpView<StructureInstallmentsView> presenter) {
      activity.presenter = presenter;
   }
}
