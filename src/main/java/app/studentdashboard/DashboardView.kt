package app.studentdashboard

import app.mvp.MvpView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.student.dashboard.StudentDashboard

interface DashboardView:MvpView {
    fun showDashboard(studentDashboard: StudentDashboard?)
    /**
     * Receives the list the presenter got for one batch; the adapter copies its items into its own
     * list.
     */
    fun showBatchTests(tests:ArrayList<StudentBatchTest>?)
    /** Whether a pull to refresh may start now. */
    fun canRefresh(): Boolean
    /** Loads again after the connection came back. */
    fun onNetworkRetry()
}
