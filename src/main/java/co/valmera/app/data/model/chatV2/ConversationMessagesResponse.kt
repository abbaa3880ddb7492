/*
 * Maps a page of a conversation's messages: data holds the list, each entry read into the nested
 * Message type.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class ConversationMessagesResponse : BaseResponseModel() {

    @SerializedName("data")
    var data: Data? = null

    /**
     * Message here means the nested class below, not co.valmera.app.data.model.chat.Message.
     */
    class Data {
        @SerializedName("messages")
        var messages: ArrayList<Message>? = null
    }

    /** A message of the conversation as the server keeps it; a deleted one keeps its place. */
    class Message {
        @SerializedName("_messageId")
        var messageId: String? = null

        @SerializedName("senderUserId")
        var senderUserId: Int? = null

        @SerializedName("senderUserName")
        var senderUserName: String? = null

        @SerializedName("message")
        var message: String? = null

        /**
         * createdAt stays the server's string; nothing here parses it.
         */
        @SerializedName("createdAt")
        var createdAt: String? = null

        /**
         * An absent isDeleted reads as false.
         */
        @SerializedName("isDeleted")
        var isDeleted: Boolean = false
    }
}
