/*
 * Callbacks the presenter uses to hand loaded data to the screen; every list arrives as an
 * ArrayList, and showEmptyState, declared in MvpView, is restated so all four loads share it.
 */
package app.assignment.filter

import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel

import app.mvp.MvpView

interface StudentProfileTabsView : MvpView {

    fun showCourses(courses: ArrayList<CourseModel>)

    fun showBatches(data: ArrayList<BatchProgressModel>)

    override fun showEmptyState()

    fun showAssignments(data: ArrayList<AssignmentModel>)

    fun showAssignmentTabs(assignmentTabs: ArrayList<AssignmentModel>)

}
