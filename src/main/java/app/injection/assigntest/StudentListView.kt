/*
 * Defines what the student list screen can show: a page of students and their total count.
 */
package app.injection.assigntest

import co.valmera.app.data.model.base.StudentBaseModel
import app.mvp.MvpView

interface StudentListView : MvpView {

    fun showStudents(studentsList: List<StudentBaseModel?>?)

    fun showStudentCount(studentCount: Int)

}
