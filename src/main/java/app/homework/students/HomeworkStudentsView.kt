/*
 * Declares the callbacks through which the students presenter delivers homework and batch student
 * pages, passing on the clear flag it was given, and reports a successful bulk approval.
 */
package app.homework.students

import app.mvp.MvpView
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.homework.AssignmentStudentDetailsModel

interface HomeworkStudentsView : MvpView {
    fun showHomeworkStudents(clear: Boolean, data: AssignmentStudentDetailsModel)
    fun showApproveSuccess()
    fun showStudents(clear: Boolean, students: ArrayList<StudentBaseModel>)
}
