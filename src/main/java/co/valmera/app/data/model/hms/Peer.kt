package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The tutor's session state as stored in the session metadata: private chat, chat, mic and camera.
 */
data class Peer(
    @SerializedName("privateChat")
    val privateChat: Boolean,

    @SerializedName("chat")
    val chat: String,

    @SerializedName("mic")
    val mic: String,

    @SerializedName("cam")
    val cam: String
)
