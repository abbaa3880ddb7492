package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class LiveClassListingResponse : BaseResponseModel() {
    @SerializedName("totalStudents")
    var totalStudents: ArrayList<Any>? = null

    @SerializedName("totalCount")
    var totalCount: Int? = null

    @SerializedName("list")
    var list: ArrayList<Any>? = null

    @SerializedName("canGoLive")
    var canGoLive: String? = null
}
