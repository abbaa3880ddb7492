/*
 * Declares the callbacks a coupon screen receives: update and delete results, update messages
 * tagged by an integer type, and loaded coupon details, each possibly null.
 */
package coupon.presenter

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponModel

interface CouponView: MvpView
{
    fun showUpdateResult(couponDetails: CouponDetailsModel?, isDelete: Boolean?, isActive : Boolean)
    fun showUpdateMessage(couponDetails: CouponDetailsModel?, updateType: Int)
    fun showCouponDetails(couponDetails: CouponModel?)
}
