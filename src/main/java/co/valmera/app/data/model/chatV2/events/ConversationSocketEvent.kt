/*
 * Gson fills conversationId from the socket's JSON; unlike the chat models, this key has no
 * leading underscore.
 */
package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

/**
 * A conversation changed on the server; sent on the bus as the socket parsed it.
 */
class ConversationSocketEvent : BaseSocketEvent() {
    @SerializedName("conversationId")
    var conversationId: String? = null
}
