/*
 * View contract that receives the loaded coupon history, which may be null.
 */
package app.di.coupon2

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel

interface CouponHistoryView : MvpView {
    fun showCouponHistory(couponModel: CouponHistoryBaseModel?)

}
