package co.valmera.app.data.model.hms.responseModel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=5 methods=[] ctors=[]
class HybridSessionStudentCount : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
