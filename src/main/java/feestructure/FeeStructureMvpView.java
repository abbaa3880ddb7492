/*
 * Declares the presenter operations that create or update a fee structure for a
 * StructureInstallmentsView.
 */
package feestructure;

import co.valmera.app.data.model.payments.structure.FeeStructure;

import app.mvp.MvpPresenter;

public interface FeeStructureMvpView<V extends StructureInstallmentsView> extends MvpPresenter<V> {
   void updateStructure(FeeStructure structure, int caretakerTutorId, boolean isAutoChanged);

   void createStructure(FeeStructure structure, int caretakerTutorId);
}
