package co.valmera.app.data.model.batchV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=4 methods=[] ctors=[]
class ArchiveBatchesResponse : BaseResponseModel() {
    @SerializedName("batchSettings")
    var batchSettings: ArrayList<Any>? = null

    @SerializedName("data")
    var data: String? = null
}
