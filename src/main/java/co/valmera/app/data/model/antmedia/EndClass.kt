package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The tutor ends the class: the session and its stream.
 */
data class EndClass(
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("streamKey")
    var streamKey: String? = null
)
