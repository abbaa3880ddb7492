/*
 * Declares the callbacks a course detail screen gets: detail, purchase success and error text.
 */
package app.course2

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.course.CourseDetailModel

interface CourseDetailView : MvpView {
    fun showPurchaseSuccess()
    fun showCourseDetail(courseDetailModel: CourseDetailModel?)
    fun showErrorMessage(msg: String)
}
