/*
 * Gson fills every field of a row as a nullable value. Price and percentage arrive as texts, so
 * nothing here computes amounts, and Tag nests the corner label's colours.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * A course or item row of a home listing card: heading, image, price texts, emblems, a corner
 * tag, a status line and where a tap leads. faded names how the row is dimmed, if at all.
 */
class AlsaLioItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("subHeadingIcon")
    var subHeadingIcon: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /**
     * The price, the struck-through price and the percentage are three separate strings; none is
     * parsed to a number here.
     */
    @SerializedName("priceText")
    var priceText: String? = null

    @SerializedName("strikeThroughPriceText")
    var strikeThroughPriceText: String? = null

    @SerializedName("percentageText")
    var percentageText: String? = null

    /**
     * emblem, likeEmblem and status share EmblemModel, so each badge carries its own content under
     * a distinct key.
     */
    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("likeEmblem")
    var likeEmblem: EmblemModel? = null

    @SerializedName("status")
    var status: EmblemModel? = null

    @SerializedName("tag")
    var tag: Tag? = null

    /**
     * A string, unlike the Integer faded of CourseBaseModel.
     */
    @SerializedName("faded")
    var faded: String? = null

    @SerializedName("text1")
    var text1: String? = null

    @SerializedName("text2")
    var text2: String? = null

    /**
     * A boxed Long whose unit is not stated here; null when absent.
     */
    @SerializedName("epoch")
    var epoch: Long? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    /**
     * The corner label of a card, drawn with a triangle in bgTriangleColor.
     */
    class Tag {
        @SerializedName("heading")
        var heading: String? = null

        @SerializedName("color")
        var color: String? = null

        /**
         * bgColor and bgTriangleColor are separate strings, so the label body and its triangle can
         * differ in colour.
         */
        @SerializedName("bgColor")
        var bgColor: String? = null

        @SerializedName("bgTriangleColor")
        var bgTriangleColor: String? = null
    }
}
