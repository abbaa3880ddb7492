/*
 * Holds a profile batch with its attendance, which Gson puts in attendace. @Parcelize writes every
 * constructor field, including the nested Attendance, so the object can travel in a Bundle. The
 * isActive getter is named getIsActive for Java callers.
 */
package co.valmera.app.data.model.studentprofile.batch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A batch on a student's profile with the student's attendance in it; hasPermission and isActive
 * are TriState ints.
 */
@Parcelize
data class BatchProgressModel(
    @SerializedName("batchId")
    var batchId: Int = 0,
    @SerializedName("batchCode")
    var batchCode: String = "",
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("courseName")
    var courseName: String? = null,
    @SerializedName("categoryName")
    var categoryName: String? = null,
    @SerializedName("createdDate")
    var createdDate: String? = null,
    @SerializedName("hasPermission")
    var hasPermission: Int? = null,
    @SerializedName("isActive")
    @get:JvmName("getIsActive")
    var isActive: Int = 0,
    @SerializedName("attendance")
    var attendace: Attendance? = null
) : Parcelable {

    /**
     * classesAttended is nullable while totalClasses defaults to 0, so a ratio must check for null
     * and for a zero total before dividing.
     */
    @Parcelize
    data class Attendance(
        @SerializedName("classesAttended")
        var classesAttended: Int? = null,
        @SerializedName("totalClasses")
        var totalClasses: Int = 0
    ) : Parcelable
}
