/*
 * Declares the view callbacks that receive attendance pages and close the feedback dialog.
 */
package attendance

import app.mvp.MvpView
import co.valmera.app.data.model.attendance.StudentAttendanceModel

interface AttendanceView : MvpView {

    fun updateAttendanceData(attendanceData: StudentAttendanceModel.AttendanceData?, updateUi: Boolean)

    fun closeFeedbackDialog()
}
