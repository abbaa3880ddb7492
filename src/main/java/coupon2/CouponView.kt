/*
 * View callbacks the coupon presenter uses to show a fetched result or a failed code.
 */
package coupon2

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView : MvpView {
    fun showCoupon(couponList: CouponBaseModel)
    fun showCouponError(couponCode: String)
}
