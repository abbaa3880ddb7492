/*
 * Maps the response's data key onto attendanceItemModel, which is null when absent.
 */
package co.valmera.app.data.model.attendance

import com.google.gson.annotations.SerializedName

class GetAttendanceModel {
    @SerializedName("data")
    var attendanceItemModel: AttendanceItemModel? = null
}
