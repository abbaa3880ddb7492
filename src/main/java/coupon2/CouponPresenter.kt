/*
 * Declares the presenter contract for applying a coupon code to a view.
 */
package coupon2

import app.mvp.MvpPresenter

interface CouponPresenter<V : CouponView> : MvpPresenter<V> {
    fun applyCoupon(couponCode : String)
}
