/*
 * Declares course screen operations: loading detail, buying with a transaction id and amount, and
 * reading the cart count.
 */
package app.course2

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface CoursePresenter<V : MvpView> : MvpPresenter<V> {
    fun fetchCourseDetail(courseId: Int)
    fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long)

    fun getCartCount(): Int
}
