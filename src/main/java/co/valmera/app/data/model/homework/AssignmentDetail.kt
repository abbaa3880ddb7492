package co.valmera.app.data.model.homework

import android.os.Parcelable
import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A homework as created or edited: its topic, notes, dates (epoch millis, -1 when unset), who it
 * is assigned to and its SMS and late-submission flags (TriState ints, -1 when unset).
 */
@Parcelize
data class AssignmentDetail(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("topic")
    var topic: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("submissionDate")
    var submissionDate: Long = -1L,
    @SerializedName("startDate")
    var startDate: Long = -1L,
    @SerializedName("totalStudentsInBatch")
    var totalStudentsInBatch: Int = 0,
    @SerializedName("allSelected")
    var allSelected: Int? = null,
    @SerializedName("selectedStudents")
    var selectedStudents: ArrayList<Int>? = null,
    @SerializedName("unselectedStudents")
    var unselectedStudents: ArrayList<Int>? = null,
    @SerializedName("attachments")
    var attachments: ArrayList<Attachment>? = null,
    @SerializedName("sendSms")
    var sendSms: Int = -1,
    @SerializedName("notifyAfterDeadline")
    var notifyAfterDeadline: Int = -1,
    @SerializedName("lateSubmission")
    var lateSubmission: Int = -1
) : Parcelable
