/*
 * Screen callbacks that the coupon list presenter uses to deliver listing pages and the results of
 * update or delete mutations.
 */
package app.coupon.tutor

import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import app.mvp.MvpView

interface CouponListView : MvpView {
    fun onCouponMutated(model: CouponDetailsModel?, isDeleted: Boolean?, isActive: Boolean)
    fun showCoupons(reset : Boolean, model: CouponListingBaseModel?, search: String?)

}
