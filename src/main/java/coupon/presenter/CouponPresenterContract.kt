/*
 * Declares the coupon actions a presenter offers a CouponView: toggling activity, deleting,
 * changing limits or minimum cart value, and loading details by code.
 */
package coupon.presenter

import app.mvp.MvpPresenter

interface CouponPresenterContract<V: CouponView> : MvpPresenter<V>
{
    fun toggleCouponActive(code : String, isActive : Boolean)
    fun deleteCoupon(code : String)
    fun updateTotalLimit(code : String, totalLimit : Int?)
    fun updateUserLimit(code : String, userLimit : Int?)
    fun updateMinCartValue(code : String, minCartValue : Float?)
    fun getCouponDetails(code : String)
}
