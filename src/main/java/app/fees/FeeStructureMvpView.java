/*
 * View contract for the fee structure screen; it receives the loaded batches to display.
 */
package app.fees;

import co.valmera.app.data.model.batch.list.GetBatchesModel;

import app.mvp.MvpView;

public interface FeeStructureMvpView extends MvpView {
   void showBatches(GetBatchesModel.BatchesModel batchesModel);
}
