/*
 * Gson fills one label type shared by course tags and by coupon expiry and link rows; Serializable
 * lets it be put in a Bundle or Intent.
 */
package co.valmera.app.data.model.videostore.course

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A coloured label or emblem; epoch1/epoch2 (millis) make it a date range shown after txt.
 */
class Label : Serializable {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("text1")
    var text1: String? = null

    @SerializedName("txt")
    var txt: String? = null

    @SerializedName("heading")
    var heading: String? = null

    /**
     * Both epochs are boxed Longs, so a missing end leaves epoch2 null rather than 0.
     */
    @SerializedName("epoch1")
    var epoch1: Long? = null

    @SerializedName("epoch2")
    var epoch2: Long? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("color")
    var color: String? = null

    /**
     * Java serialization writes this field too, so a Label serializes only when its deeplink is
     * itself serializable.
     */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
