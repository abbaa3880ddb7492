/*
 * Declares the two callbacks that receive coupon lookup and amount-check results.
 */
package app.di.coupon

import app.mvp.MvpView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel

interface CouponView: MvpView
{
    fun showCouponResult(couponBaseModel: CouponBaseModel?)

    fun showAmountResult(result: Boolean?)
}
