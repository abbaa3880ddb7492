package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A chat message as the live session socket sends it.
 */
class SendNewMessage {
    @SerializedName("sessionId")
    var sessionId: String? = null

    @SerializedName("user")
    var user: User = User()

    @SerializedName("message")
    var message: String? = null

    @SerializedName("sent_at")
    var sent_at: String? = null

    @SerializedName("privateChatState")
    var privateChatState: Boolean? = null
}
