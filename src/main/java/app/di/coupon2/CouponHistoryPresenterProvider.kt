/*
 * Presenter contract for the coupon history screen, adding one fetch keyed by coupon code.
 */
package app.di.coupon2

import app.mvp.MvpPresenter

interface CouponHistoryPresenterProvider<V : CouponHistoryView> : MvpPresenter<V>

{
    fun fetchCouponHistory(code: String)
}
