/*
 * Reads overview batches from data.batchesList; totalBatches is null when data is missing, and
 * batchesList is null when its key is missing.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class TotalBatchesModel : BaseResponseModel() {
    @SerializedName("data")
    var totalBatches: TotalBatches? = null

    class TotalBatches {
        @SerializedName("batchesList")
        var batchesList: ArrayList<BatchList>? = null
    }
}
