/*
 * Both fields stay null when their keys are absent; students is not defaulted to an empty list.
 */
package co.valmera.app.data.model.attendance

import com.google.gson.annotations.SerializedName

/** A batch's attendance on one date: each student's mark and the topic taught. */
class AttendanceItemModel {
    @SerializedName("students")
    var students: ArrayList<AttendanceItem>? = null

    @SerializedName("topicName")
    var topicName: String? = null
}
