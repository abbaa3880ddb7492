/*
 * View callback that receives each loaded batch page; clear tells whether to replace the rows.
 */
package app.batches

import co.valmera.app.data.model.batchV2.BatchesListingModel.TotalBatchesNew
import app.mvp.MvpView

interface BatchListView : MvpView{
    fun onBatchesLoaded(totalBatchesNew: TotalBatchesNew?, clear: Boolean)

}
