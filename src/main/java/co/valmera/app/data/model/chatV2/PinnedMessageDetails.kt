/*
 * Maps one pinned message from JSON: the message's ids, type, text, attachment, time and link
 * preview, plus the pinning user's id and name.
 */
package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A pinned chat message and who pinned it.
 */
class PinnedMessageDetails {
    /**
     * The underscore names mirror the JSON keys _conversationId and _messageId.
     */
    @SerializedName("_conversationId")
    var _conversationId: String? = null

    @SerializedName("_messageId")
    var _messageId: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    /**
     * A primitive int, so an absent messageType reads as 0.
     */
    @SerializedName("messageType")
    var messageType: Int = 0

    @SerializedName("messageAttachmentType")
    var messageAttachmentType: String? = null

    @SerializedName("messageAttachmentUrl")
    var messageAttachmentUrl: String? = null

    /**
     * The time stays the server's string; nothing here parses it.
     */
    @SerializedName("messageTime")
    var messageTime: String? = null

    @SerializedName("pinnedByUserId")
    var pinnedByUserId: Int? = null

    @SerializedName("pinnedByUserName")
    var pinnedByUserName: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("description")
    var description: String? = null
}
