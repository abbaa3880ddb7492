package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

/**
 * The study material line of a live class purchase popup.
 */
data class ResourseDataText(
    @SerializedName("heading")
    val heading: String? = null,

    @SerializedName("iconUrl")
    val iconUrl: String? = null,

    @SerializedName("subHeading")
    val subHeading: String? = null
)
