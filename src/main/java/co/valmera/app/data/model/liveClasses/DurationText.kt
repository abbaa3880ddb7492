/*
 * Gson fills a heading, sub-heading and icon address for the validity line; each is null when its
 * key is missing.
 */
package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

/**
 * The validity line of a live class purchase card.
 */
class DurationText {

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("iconUrl")
    var iconUrl: String? = null
}
