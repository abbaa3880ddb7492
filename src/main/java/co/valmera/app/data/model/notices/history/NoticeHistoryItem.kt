/*
 * Gson builds rows through the no-argument constructor, while the two secondary constructors build
 * header rows and rows made from a NoticeHistory.
 */
package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * A row of the announcements list: an announcement, or (isOnlyHeader) a date header built from
 * the time of the announcement below it. status is 0 pending, 2 rejected, -1 under a header.
 */
class NoticeHistoryItem() {
    @SerializedName("id")
    var id: Int = -1
    @SerializedName("tutorId")
    var tutorId: Int = -1
    @SerializedName("description")
    var description: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("tutorName")
    var tutorName: String = ""

    @SerializedName("status")
    var status: Int = 1

    @SerializedName("attachments")
    var attachments: ArrayList<Attachment> = ArrayList()

    var isOnlyHeader: Boolean = false

    /**
     * A header copies only the time; id and tutorId stay -1, status stays 1 and attachments stays
     * empty.
     */
    constructor(time: String?, isOnlyHeader: Boolean) : this() {
        this.time = time
        this.isOnlyHeader = isOnlyHeader
    }

    /**
     * tutorName and attachments are taken only when non-null and otherwise keep their non-null
     * defaults; the attachments list is shared with the notice, not copied, and id and tutorId
     * stay -1.
     */
    constructor(notice: NoticeHistory) : this() {
        description = notice.description
        time = notice.time
        notice.tutorName?.let { tutorName = it }
        notice.attachments?.let { attachments = it }
    }
}
