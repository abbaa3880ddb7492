/*
 * Callbacks through which the presenter hands student pages, filter options and coupon save or
 * user-update results to the screen.
 */
package app.coupon.students

import app.filters.GenericFiltersModel
import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponStudentsViewContract : MvpView {
    fun showStudents(reset: Boolean, response: StudentsResponse?)
    fun showFilters(filters: GenericFiltersModel?)
    fun onCouponSaved(model: CouponBaseModel?)
    fun onUsersUpdated(model: CouponBaseModel?)
}
