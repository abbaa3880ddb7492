package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FreeTestResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var responseData: ResponseData? = null
}
