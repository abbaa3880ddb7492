/*
 * Gson model of session switches under short keys such as hr and pc. Every flag defaults to false,
 * while blocked and pin start as an empty list and an empty PinnedChatData rather than null.
 */
package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The live room's session metadata: hand raise, private chat, chat, camera and mic switches,
 * the blocked user ids and the pinned message.
 */
class HMSMetaDataValues {
    @SerializedName("hr")
    var hr: Boolean = false

    @SerializedName("pc")
    var pc: Boolean = false

    @SerializedName("chat")
    var chat: Boolean = false

    @SerializedName("cam")
    var cam: Boolean = false

    @SerializedName("mic")
    var mic: Boolean = false

    @SerializedName("noChats")
    var noChats: Boolean = false

    @SerializedName("blocked")
    var blocked: ArrayList<String>? = ArrayList()

    @SerializedName("pin")
    var pin: PinnedChatData? = PinnedChatData()
}
