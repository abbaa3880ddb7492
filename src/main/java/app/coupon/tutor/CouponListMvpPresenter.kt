/*
 * Presenter contract for the coupon list: paged fetching with optional search, activating or
 * deactivating a coupon, deleting one, and paging and loading state.
 */
package app.coupon.tutor

import app.mvp.MvpPresenter

interface CouponListMvpPresenter<V : CouponListView> : MvpPresenter<V> {

    fun fetchCoupons(reset : Boolean, search: String?)
    fun updateCoupon(code : String?, isActive : Boolean)
    fun deleteCoupon(code : String?)
    fun isHasMore() : Boolean
    override fun isLoading() : Boolean
}
