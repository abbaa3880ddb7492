package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A chat message as the live session socket carries it, with the private-chat state the sender
 * had when sending it.
 */
class SendNewMessage(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("sessionId")
    var sessionId: String? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("user")
    var user: User = User(),

    @SerializedName("sent_at")
    var sent_at: String? = null,

    @SerializedName("connectionId")
    var connectionId: String? = null,

    @SerializedName("privateChatState")
    var privateChatState: Boolean? = null
)
