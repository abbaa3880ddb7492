/*
 * Gson fills this plain holder from one student's entry in a homework reply. Every field has a
 * default, so a missing key leaves 0, -1 or null.
 */
package co.valmera.app.data.model.homework

import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName

/**
 * One student's side of a homework: their status (pending, submitted, approved, rejected), the
 * answers they attached, when they submitted (epoch millis, -1 when not yet) and the tutor's
 * remarks; for the student's own view it also carries the homework itself.
 */
class AssignmentStudentDetail {
    /**
     * 0 when the key is missing, which cannot be told apart from a real id of 0.
     */
    @SerializedName("studentId")
    var studentId: Int = 0
    @SerializedName("name")
    var name: String? = null
    /**
     * Kept as the server's raw string; nothing here maps it to a fixed set of statuses.
     */
    @SerializedName("status")
    var status: String? = null
    @SerializedName("submittedOn")
    var submittedOn: Long = -1L
    @SerializedName("remarks")
    var remarks: String? = null
    @SerializedName("answers")
    var answers: ArrayList<Attachment>? = null
    @SerializedName("homework")
    var homework: AssignmentDetail? = null
}
