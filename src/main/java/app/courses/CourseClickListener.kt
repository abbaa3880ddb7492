/*
 * Callback through which a course list reports the course that was tapped.
 */
package app.courses

import co.valmera.app.data.model.videostore.course.CourseBaseModel

interface CourseClickListener {
    fun onCourseClick(course: CourseBaseModel)
}
