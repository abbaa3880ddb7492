package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A direct hand-raise reply to one peer, sent as JSON: the status and the user it is for.
 */
data class HandRaiseMessage(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
