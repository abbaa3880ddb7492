/*
 * Screen callbacks for attendance: show an item, an error, the saved state or the list, and enable
 * or disable submit.
 */
package app.attendance

import co.valmera.app.data.model.attendance.AttendanceItemModel

import app.mvp.MvpView

interface AttendanceView : MvpView {

    fun showAttendanceItem(item: AttendanceItemModel)

    fun showAttendanceError()

    fun showAttendanceSaved()

    override fun showLoading()

    fun setSubmitEnabled(isEnable: Boolean)

    fun showAttendanceList()
}
