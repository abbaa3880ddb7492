/*
 * One shape serves every home-feed card: Gson fills whatever keys a card's JSON carries and leaves
 * the rest null. The class is open so SyriBexData can extend it and set data itself, and the
 * carousel payloads and EmptyResource reuse it for their cards. No field has a default, so readers
 * must handle null for each.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.Label
import com.google.gson.annotations.SerializedName

/**
 * One card of the home feed; which fields are filled depends on the card type.
 */
open class CardResponseModel {
    /**
     * The card-type specific payload, parsed by the card that shows it.
     */
    @SerializedName("data")
    var data: Any? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    @SerializedName("emblem5")
    var emblem5: EmblemModel? = null

    /**
     * Elements are nullable, so a null inside the JSON array stays a null entry; skip such entries
     * when iterating.
     */
    @SerializedName("tagsArray")
    var tagsArray: ArrayList<EmblemModel?>? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblemBgColor")
    var emblemBgColor: String? = null

    @SerializedName("footer1")
    var footer1: Label? = null

    @SerializedName("footer")
    var footer: Label? = null

    @SerializedName("footer2")
    var footer2: Label? = null

    @SerializedName("descriptionIcon")
    var descriptionIcon: String? = null

    /**
     * Each entry is a full CTAModel, so every menu item brings its own text, colours and deeplink.
     */
    @SerializedName("threeDotMenu")
    var threeDotMenu: ArrayList<CTAModel>? = null

    @SerializedName("statusType")
    var statusType: String? = null

    @SerializedName("statusText")
    var statusText: String? = null

    /**
     * Dates and times arrive as strings exactly as sent; nothing here parses them.
     */
    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("cta2")
    var cta2: CTAModel? = null

    @SerializedName("emblem6")
    var emblem6: EmblemModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    /**
     * Kotlin would name this setter setSelected; the JvmName makes it setIsSelected for Java
     * callers. The value is an Int, not a Boolean.
     */
    @SerializedName("isSelected")
    @set:JvmName("setIsSelected")
    var isSelected: Int? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionColor")
    var descriptionColor: String? = null
}
