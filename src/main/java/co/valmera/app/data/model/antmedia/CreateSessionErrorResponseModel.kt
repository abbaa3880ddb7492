package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class CreateSessionErrorResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
