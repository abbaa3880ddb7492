/*
 * A Parcelable attendance record, parsed by Gson, that can travel in an Intent or Bundle.
 */
package co.valmera.app.data.model.attendance

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A student's attendance in one class, with the rating and feedback the student gave it.
 */
@Parcelize
class StudentAttendance(
    @SerializedName("attendanceId")
    var attendanceId: Int = 0,

    @SerializedName("isPresent")
    var isPresent: Int = 0,

    @SerializedName("rating")
    var rating: Int = 0,

    @SerializedName("feedback")
    var feedback: String? = null,

    @get:JvmName("topicNameValue")
    @SerializedName("topicName")
    var topicName: String? = null,

    @SerializedName("remark")
    var remark: String? = null
) : Parcelable {

    /**
     * The property getter is renamed topicNameValue so this explicit getTopicName can exist
     * without a JVM signature clash; both return the same field.
     */
    fun getTopicName(): String? = topicName
}
