/*
 * View that receives a coupon's course data along with the reset flag.
 */
package app.coupon.courses

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponStudentBaseModel

interface CouponCoursesView: MvpView {
    fun showCourses(reset:Boolean, couponData: CouponStudentBaseModel?)
}
