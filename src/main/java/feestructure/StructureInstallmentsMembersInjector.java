/*
 * Injects a FeeStructureMvpView presenter into a StructureInstallmentsActivity. injectMembers
 * takes a presenter from the provider and hands it to injectPresenter, which assigns the
 * activity's presenter field.
 */
package feestructure;

import co.valmera.app.ui.tutor.feemanagement.structure.installments.StructureInstallmentsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class StructureInstallmentsMembersInjector implements MembersInjector<StructureInstallmentsActivity> {
    private final Provider<FeeStructureMvpView<StructureInstallmentsView>> presenterProvider;

    public StructureInstallmentsMembersInjector(Provider<FeeStructureMvpView<StructureInstallmentsView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(StructureInstallmentsActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

   /**
    * Writes straight to the public field, so it also works without a provider.
    */
   public static void injectPresenter(StructureInstallmentsActivity activity, FeeStructureMvpView<StructureInstallmentsView> presenter) {
      activity.presenter = presenter;
   }
}
