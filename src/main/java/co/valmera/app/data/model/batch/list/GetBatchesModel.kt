/*
 * Reads batches from data.batches; here data is an object holding the list, not the array itself.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The tutor's batches, for the screens that pick batches (messages, fee structures).
 */
class GetBatchesModel : BaseResponseModel() {
    /**
     * Null when the response has no data.
     */
    @SerializedName("data")
    var batchesModel: BatchesModel? = null

    class BatchesModel {
        @SerializedName("batches")
        var batches: ArrayList<BatchList>? = null
    }
}
