/*
 * Maps one entry of a notifications page for Gson.
 */
package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * A notification as listed: its title and message, who sent it and when (ISO-8601 UTC with
 * milliseconds), whether the user has read it (1) and, for its sender, whom it went to.
 */
class NotificationItem {
    @SerializedName("id")
    var id: String? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("createdBy")
    var createdBy: String? = null
    @SerializedName("createdAt")
    var createdAt: String? = null
    /**
     * Defaults to 0, so an entry without this key does not count as read.
     */
    @SerializedName("isRead")
    var isRead: Int = 0
    /**
     * Null when absent; otherwise holds recipient kinds or single recipients.
     */
    @SerializedName("recipients")
    var recipients: ArrayList<NotificationRecipient>? = null
}
