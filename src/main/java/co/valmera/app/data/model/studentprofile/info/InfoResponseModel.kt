package co.valmera.app.data.model.studentprofile.info

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class InfoResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
