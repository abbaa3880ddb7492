/*
 * Gson reads the live-stream figures: per-live cost and tax as floats, a minimum live count and a
 * text line, all nullable.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

class FetchLiveStreamData {
    @SerializedName("perLiveCost")
    var perLiveCost: Float? = null

    @SerializedName("tax")
    var tax: Float? = null

    @SerializedName("minimumLive")
    var minimumLive: Int? = null

    @SerializedName("text")
    var text: String? = null
}
