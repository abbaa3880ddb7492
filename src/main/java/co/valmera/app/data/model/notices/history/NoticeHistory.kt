/*
 * Maps an announcement within a batch's details; NoticeHistoryItem's second constructor turns it
 * into a list row, copying all four fields.
 */
package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * An announcement as a batch's details list it.
 */
class NoticeHistory {
    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("time")
    var time: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("attachments")
    var attachments: ArrayList<Attachment>? = null
}
