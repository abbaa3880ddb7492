package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName

class GetBatchesModel {
    @SerializedName("batchesModel")
    var batchesModel: String? = null

    class BatchesModel {

    }
}
