/*
 * Two callbacks, each carrying the saved FeeStructure: one after a create and one after an update.
 */
package feestructure;

import app.mvp.MvpView;

import co.valmera.app.data.model.payments.structure.FeeStructure;

/**
 * The structure installments screen as FeeStructurePresenter reports to it.
 */
public interface StructureInstallmentsView extends MvpView {
   void onStructureCreated(FeeStructure structure);

   void onStructureUpdated(FeeStructure structure);
}
