/*
 * Presenter contract for paged coupon course loading with loading and more-pages flags.
 */
package app.coupon.courses

import app.mvp.MvpPresenter

interface CouponCoursesContract<V : CouponCoursesView>  : MvpPresenter<V> {
    fun fetchCourses(reset:Boolean, couponCode : String?)
    override fun isLoading():Boolean
    fun hasMore():Boolean
    fun setHasMore(status: Boolean)
}
