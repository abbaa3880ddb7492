/*
 * Callbacks the course list presenter uses to show courses or an empty state.
 */
package alsalio

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse

interface CourseListView : MvpView {
    override fun showEmptyState()
    fun showCourses(data: CoursesTabResponse.Data.ResponseData?)
}
