/*
 * Gson fills this from a socket message's JSON.
 */
package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

/**
 * A chat message event from the socket; type "delete" carries the ids of deleted messages.
 */
class MessageSocketEvent : BaseSocketEvent() {
    @SerializedName("type")
    var type: String? = null

    /**
     * The key keeps a leading underscore, unlike conversationId in ConversationSocketEvent.
     */
    @SerializedName("_conversationId")
    var conversationId: String? = null

    /** The message's text, or why the server refused it. */
    @SerializedName("message")
    var message: String? = null

    /**
     * Gson builds an ArrayList for this List; it stays null when the key is absent.
     */
    @SerializedName("messageIdList")
    var messageIdList: List<String>? = null
}
