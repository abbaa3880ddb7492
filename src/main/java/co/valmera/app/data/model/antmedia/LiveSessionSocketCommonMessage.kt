package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A switch the tutor flips for the whole class (audio, video, chat, stream end): its value (1 on,
 * 0 off), the message id and the session.
 */
data class LiveSessionSocketCommonMessage(
    @SerializedName("value")
    var value: Int = 0,
    @SerializedName("messageId")
    var uuid: String? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null
)
