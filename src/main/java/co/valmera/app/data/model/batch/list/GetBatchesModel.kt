package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=7 methods=[] ctors=[]
class GetBatchesModel {
    @SerializedName("batchesModel")
    var batchesModel: String? = null

    // TODO-DRAFT nested callers=1 methods=[] ctors=[]
    class BatchesModel {

    }
}
