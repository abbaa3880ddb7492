package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

class FetchLiveStreamData {
    @SerializedName("perLiveCost")
    var perLiveCost: String? = null

    @SerializedName("tax")
    var tax: String? = null

    @SerializedName("minimumLive")
    var minimumLive: Int? = null

    @SerializedName("text")
    var text: String? = null
}
