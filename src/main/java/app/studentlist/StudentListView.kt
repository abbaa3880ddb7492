/*
 * Screen callbacks for a student list: checkbox state, an empty list, an active value and one
 * student's details.
 */
package app.studentlist

import co.valmera.app.data.model.studentlist.StudentListModel

import app.mvp.MvpView

interface StudentListView : MvpView {
    fun updateCheckboxes(isEnable: Boolean, isAllSelected: Boolean)
    fun onStudentListEmpty()
    fun isActive(): Int?
    fun showStudentDetails(student: StudentListModel.StudentList)
}
