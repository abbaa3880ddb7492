/*
 * Callbacks through which the batch-detail presenter hands the view its tab settings, batch
 * overview and resource status response.
 */
package app.batchdetails

import app.mvp.MvpView
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.list.ResourceStatusResponseModel
import co.valmera.app.data.model.batch.settings.SoldaNixOrderSettings

interface BatchDetailView: MvpView {
    fun showResourceStatus(value: ResourceStatusResponseModel)

    fun showTabSettings(batchSettings: SoldaNixOrderSettings)

    fun showBatchDetail(batchDetail: BatchList)
}
