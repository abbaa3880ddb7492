package app.homework

import app.mvp.MvpView
import co.valmera.app.data.model.homework.AssignmentStudentDetail

/**
 * View that shows one student's assignment detail and toggles loading.
 */
interface StudentHwView : MvpView {

    fun showAssignmentDetail(assignmentStudentDetail: AssignmentStudentDetail)

    /** The detail could not be loaded; the toast and retry are already given. */
    fun onDetailsLoadFailed()

    fun onHomeworkStatusChanged()
    override fun showLoading()
    override fun hideLoading()
}
