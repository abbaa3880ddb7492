package co.valmera.app.data.model.homework

import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName

// TODO-DRAFT callers=3 methods=[] ctors=['']
class AssignmentDetail {
    @SerializedName("allSelected")
    var allSelected: String? = null

    @SerializedName("topic")
    var topic: String? = null

    @SerializedName("notes")
    var notes: ArrayList<Attachment>? = null

    @SerializedName("submissionDate")
    var submissionDate: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("totalStudentsInBatch")
    var totalStudentsInBatch: String? = null

    @SerializedName("unselectedStudents")
    var unselectedStudents: ArrayList<Any>? = null

    @SerializedName("selectedStudents")
    var selectedStudents: ArrayList<Any>? = null

    @SerializedName("attachments")
    var attachments: ArrayList<Attachment>? = null

    @SerializedName("notifyAfterDeadline")
    var notifyAfterDeadline: String? = null

    @SerializedName("lateSubmission")
    var lateSubmission: String? = null

    @SerializedName("sendSms")
    var sendSms: ArrayList<Any>? = null

    @SerializedName("id")
    var id: Int? = null
}
