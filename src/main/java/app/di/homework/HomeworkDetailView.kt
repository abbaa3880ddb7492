/*
 * View contract for a homework assignment detail screen, covering its loading states, the
 * assignment and per-student details, enabling input, and outcomes such as errors, load failure,
 * status changes and deletion.
 */
package app.di.homework

import app.mvp.MvpView
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel

interface HomeworkDetailView : MvpView {

    fun showProgress2()

    fun hideProgress2()

    fun showStudentDetails(show: Boolean, studentDetails: AssignmentStudentDetailsModel?)

    fun setEnabled(enable: Boolean)

    fun showAssignment(assignment: AssignmentDetail?)

    fun showErrorMessage(messageRes: Int)

    fun notifyStatusChanged(sendSms: Boolean)

    fun showLoadError()

    fun showDeleteSuccess()

}
