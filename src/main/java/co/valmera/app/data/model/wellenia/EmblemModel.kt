/*
 * A small Gson-filled holder with no logic, reused by cards, footers and carousel items across the
 * feed.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * A small coloured tag on a card: text or a value, an icon, an optional date (epoch1, millis,
 * -1 when unset), whether it is struck through, and where a tap on it leads.
 */
class EmblemModel {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    /**
     * A boxed Long, so a missing key gives null, which is not the same as an explicit -1.
     */
    @SerializedName("epoch1")
    var epoch1: Long? = null

    /**
     * An Int flag rather than a Boolean; null when the key is absent.
     */
    @SerializedName("isTextStrike")
    var isTextStrike: Int? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
