package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

class StaggeredTextItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
