package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ContentResponseModel : BaseResponseModel() {
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("progress")
    var progress: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
