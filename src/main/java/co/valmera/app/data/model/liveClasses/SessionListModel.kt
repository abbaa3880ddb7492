package co.valmera.app.data.model.liveClasses

import com.google.gson.annotations.SerializedName

/**
 * A live session as listed: its title, tutor and time.
 */
data class SessionListModel(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("tutorName")
    val tutorName: String? = null,

    @SerializedName("sessionTime")
    val sessionTime: String? = null
)
