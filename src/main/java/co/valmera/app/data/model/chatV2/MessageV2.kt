/*
 * Maps a chat message to JSON, nesting a ParentMessageDetails copy of the message it answers.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A chat message to send: its text or attachment (messageType 2), the message it replies to and
 * an optional link preview. messageIdentifierKey lets the sender match the server's ack.
 */
class MessageV2 {
    /**
     * Sent under the key _conversationId, with the leading underscore.
     */
    @SerializedName("_conversationId")
    var conversationId: String? = null

    /**
     * The JSON key is the short form mik.
     */
    @SerializedName("mik")
    var messageIdentifierKey: String? = null

    /**
     * A primitive int: left unset, it is written as 0.
     */
    @SerializedName("messageType")
    var messageType: Int = 0

    /**
     * Under Gson's default settings, a null text is left out of the JSON rather than written as
     * null.
     */
    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("messageAttachmentUrl")
    var messageAttachmentUrl: String? = null

    /**
     * The attachment's type, kept as a free string.
     */
    @SerializedName("messageAttachmentType")
    var messageAttachmentType: String? = null

    @SerializedName("parentMessageDetails")
    var parentMessageDetails: ParentMessageDetails? = null

    /**
     * imageUrl, title and description form the link preview; all three stay null when there is
     * none.
     */
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * The message a reply refers to.
     */
    class ParentMessageDetails {
        @SerializedName("_messageId")
        var _messageId: String? = null

        @SerializedName("messageText")
        var messageText: String? = null

        @SerializedName("senderUserId")
        var senderUserId: Int? = null

        @SerializedName("senderUserName")
        var senderUserName: String? = null

        @SerializedName("messageAttachmentUrl")
        var messageAttachmentUrl: String? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("description")
        var description: String? = null
    }
}
