package co.valmera.app.data.model.hms.responseModel

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class HybridSessionStudentCount : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
