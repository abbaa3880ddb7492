package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The envelope of a chat message sent on the live class socket.
 */
data class LiveSessionSocketEmitMessage(
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("messageDetails")
    var messageDetails: EmitMessageDetails? = null,
    @SerializedName("messageId")
    var messageId: String? = null,
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("isNew")
    var isNew: Boolean = true
)
