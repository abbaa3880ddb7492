/*
 * Declares the presenter contract the attendance screen drives. It holds the selected month, loads
 * attendance pages per batch, posts ratings, reports paging, loading and admin state, and formats
 * dates.
 */
package attendance

import app.mvp.MvpPresenter
import co.valmera.app.data.model.attendance.StudentAttendance
import co.valmera.app.data.model.base.StudentBaseModel
import java.util.Calendar

interface AttendancePresenter<V : AttendanceView?> : MvpPresenter<V> {
    var selectedDate: Calendar?
    fun setStudent(student: StudentBaseModel?)
    fun fetchAttendance(batchId: Int, isRefresh: Boolean)
    fun updateRating(batchId: Int, studentAttendance: StudentAttendance?)
    fun hasMorePages(): Boolean
    /** Whether the signed-in user administers the batch (a tutor). */
    fun isAdmin(): Boolean
    override fun isLoading(): Boolean
    override fun setLoading(isLoading: Boolean)
    fun formatDate(dateString: String?): String
}
