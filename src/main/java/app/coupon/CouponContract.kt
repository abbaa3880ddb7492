/*
 * Presenter contract for coupon screens bound to a CouponView: look up, create or update coupons,
 * page through courses with search, filters and sorts, and load sort-and-filter options.
 */
package app.coupon

import co.valmera.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray
import app.mvp.MvpPresenter
import java.util.HashMap

interface CouponContract<V : CouponView> : MvpPresenter<V> {
    fun fetchCouponByCode(coursesProjectionArray: JsonArray, couponCode: String)
    fun isHasMore(): Boolean
    override fun isLoading(): Boolean
    fun loadCourses(reset: Boolean, search: String?, filters: HashMap<String, String>?, sorts: HashMap<String, String>?, options: HashMap<String, String>?)
    fun createCoupon(model: CouponCreateModel?, isUpdate: Boolean)
    fun loadSortAndFilter(type: Int)
}
