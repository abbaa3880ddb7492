/*
 * Callbacks an assignment editing screen implements to show loaded details and confirm updates.
 */
package app.homework.edit

import app.mvp.MvpView
import co.valmera.app.data.model.homework.AssignmentDetail

interface AssignmentView : MvpView {
    fun showAssignmentDetail(assignmentDetail: AssignmentDetail)
    fun onAssignmentUpdated()

}
