/*
 * Reads the dashboard under data; a default StudentDashboard is kept when the key is missing.
 */
package co.valmera.app.data.model.student.dashboard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

class StudentDashboardModel : BaseResponseModel() {
    @SerializedName("data")
    var studentDashboard: StudentDashboard = StudentDashboard()
}
