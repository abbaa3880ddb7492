package app.homework

import app.mvp.MvpView
import co.valmera.app.data.model.homework.AssignmentStudentDetail

/**
 * View that shows one student's assignment detail and toggles loading.
 */
interface StudentHwView : MvpView {

    fun showAssignmentDetail(assignmentStudentDetail: AssignmentStudentDetail)
    override fun showLoading()
    override fun hideLoading()
}
