/*
 * Gson model of one chat message, with each field mapped to its JSON key, such as sent_at to
 * sentAt. The fields message, privateChatState and sentAt have no defaults.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName

data class ChatMessage(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("message")
    val message: String,
    @SerializedName("user")
    val user: RTCServiceUser? = null,
    @SerializedName("privateChatState")
    val privateChatState: Boolean,
    @SerializedName("sent_at")
    val sentAt: String,
    @SerializedName("epochTime")
    val epochTime: Long? = null
)
