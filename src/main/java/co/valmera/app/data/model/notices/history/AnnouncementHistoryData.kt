/*
 * Holds the announcement rows parsed from the announcementData array, or null when that array is
 * absent.
 */
package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName

class AnnouncementHistoryData {
    @SerializedName("announcementData")
    var announcementData: ArrayList<NoticeHistoryItem>? = null
}
