package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class BatchBaseListModel : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
