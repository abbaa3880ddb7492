/*
 * Attendance response over the shared base; data maps onto attendanceData, which is null when
 * absent.
 */
package co.valmera.app.data.model.attendance

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class StudentAttendanceModel : BaseResponseModel() {
    @SerializedName("data")
    var attendanceData: AttendanceData? = null

    /**
     * A student's attendance in a batch: overall and month counts, and one page of classes.
     */
    class AttendanceData {
        /**
         * The counts default to 0 when absent. A ratio such as 12 present out of 15 comes from
         * monthPresentCount over monthTotalCount, so a division needs a zero check.
         */
        @SerializedName("totalPresentCount")
        var totalPresentCount: Int = 0

        @SerializedName("totalAttendance")
        var totalAttendance: Int = 0

        @SerializedName("monthPresentCount")
        var monthPresentCount: Int = 0

        @SerializedName("monthTotalCount")
        var monthTotalCount: Int = 0

        /**
         * Starts as an empty list, so an absent key gives an empty page rather than null.
         */
        @SerializedName("studentAttendances")
        var studentAttendances: ArrayList<StudentAttendance> = ArrayList()
    }
}
