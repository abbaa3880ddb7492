/*
 * Maps one row of the chat list from JSON; every field is null when its key is absent.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * One conversation of the chat list: a one-to-one chat (named after the other user), a group or a
 * broadcast, with its last message.
 */
class Conversation {
    /**
     * The JSON key has a leading underscore; the Kotlin name drops it.
     */
    @SerializedName("_conversationId")
    var conversationId: String? = null

    @SerializedName("conversationName")
    var conversationName: String? = null

    @SerializedName("conversationType")
    var conversationType: Int? = null

    @SerializedName("lastMessage")
    var lastMessage: String? = null
}
