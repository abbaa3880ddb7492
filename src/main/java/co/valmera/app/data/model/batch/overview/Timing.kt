package co.valmera.app.data.model.batch.overview

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One class slot of a batch: its day, start and end, and for a listed class its subject,
 * faculty and attendance counts. classId -1 marks a slot that is not a saved class.
 */
@Parcelize
class Timing(
    @SerializedName("day")
    var day: Int = 0,

    @SerializedName("start")
    var start: String? = null,

    @SerializedName("end")
    var end: String? = null,

    @SerializedName("classId")
    var classId: Int = -1,

    @SerializedName("className")
    var className: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("subjectName")
    var subjectName: String? = null,

    @SerializedName("facultyName")
    var facultyName: String? = null,

    @SerializedName("facultyImageUrl")
    var facultyImageUrl: String? = null,

    @SerializedName("canTakeAttendance")
    var canTakeAttendance: Int = 0,

    @SerializedName("marked")
    var marked: Int = 0,

    @SerializedName("presentStudents")
    var presentStudents: Int = 0,

    @SerializedName("totalStudents")
    var totalStudents: Int = 0,

    @SerializedName("isOneTimeClass")
    var isOneTimeClass: Int? = null
) : Parcelable
