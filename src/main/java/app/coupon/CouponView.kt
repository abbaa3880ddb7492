/*
 * Callbacks a coupon presenter uses to deliver course pages, create or update results, coupon
 * lookups and sort-and-filter options to the screen.
 */
package app.coupon

import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import app.filters.GenericFiltersModel
import app.mvp.MvpView

interface CouponView : MvpView {
    fun showCourses(reset: Boolean, courseListModel: CourseListModel)
    fun onCouponCreated(baseModel: CouponBaseModel?)
    fun showCouponDetails(baseModel: CouponBaseModel?)
    fun showSortAndFilter(genericFiltersModel: GenericFiltersModel)
}
