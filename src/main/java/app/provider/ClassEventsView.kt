/*
 * Receives student counts from the presenter and open-attendance requests from the timing rows.
 */
package app.provider

import app.mvp.MvpView

interface ClassEventsView : MvpView {
    fun openAttendance(position: Int, isOneTimeClass: Int)

    fun setStudentCounts(totalStudent: Int?, totalStudentInBatch:Int?, error: Boolean?)

    fun setClassAttendanceState(clear: Boolean, totalStudent: Int?, totalStudentInBatch:Int?)
}
