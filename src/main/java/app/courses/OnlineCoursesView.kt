/*
 * Screen callbacks that receive a fresh or appended page of courses, or an error message.
 */
package app.courses

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.course.CourseListModel

interface OnlineCoursesView : MvpView {
    fun showCourses(isFresh: Boolean, courseList: CourseListModel.CourseList?)
    fun showError(message: String?)
}
