package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class GetLiveSessionV3Response : BaseResponseModel() {
    @SerializedName("createData")
    var createData: String? = null

    @SerializedName("data")
    var data: String? = null

    @SerializedName("slotsData")
    var slotsData: String? = null

    @SerializedName("sessionData")
    var sessionData: String? = null

    @SerializedName("existingData")
    var existingData: String? = null
}
