package co.valmera.app.data.model.resources

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class FreeResourceV2ApiModel : BaseResponseModel() {
    @SerializedName("data")
    var data: String? = null
}
