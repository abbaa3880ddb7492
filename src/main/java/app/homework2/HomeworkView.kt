/*
 * Callbacks for showing details, confirming saved attachments and resetting after a failed save.
 */
package app.homework2

import app.mvp.MvpView
import co.valmera.app.data.model.homework.AssignmentStudentDetail

interface HomeworkView:MvpView {
    fun showHomeworkDetails(homework: AssignmentStudentDetail)
    fun onAttachmentsSaved(isEdit: Boolean)
    fun resetAttachmentState()
}
