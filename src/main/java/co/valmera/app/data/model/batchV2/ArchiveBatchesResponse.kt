/*
 * Adds a single integer under data to the shared message and code; it is null when missing.
 */
package co.valmera.app.data.model.batchV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The response to archiving or unarchiving batches.
 */
class ArchiveBatchesResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Int? = null
}
