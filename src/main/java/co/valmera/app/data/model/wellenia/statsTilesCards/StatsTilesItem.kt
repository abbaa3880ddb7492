/*
 * Gson shape of one tile: three text lines, each with its own colour string; three image URLs
 * (imageUrl, iconUrl and footerIcon); a background colour; and a deeplink from the "deeplink" key,
 * all nullable.
 */
package co.valmera.app.data.model.wellenia.statsTilesCards

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One tile of a stats tiles card.
 */
class StatsTilesItem {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("subHeadingColor")
    var subHeadingColor: String? = null

    /**
     * A third text line, distinct from subHeading, with its own colour in subHeading1Color.
     */
    @SerializedName("subHeading1")
    var subHeading1: String? = null

    @SerializedName("subHeading1Color")
    var subHeading1Color: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @SerializedName("footerIcon")
    var footerIcon: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
