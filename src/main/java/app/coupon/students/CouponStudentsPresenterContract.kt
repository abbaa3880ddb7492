/*
 * Declares what the students coupon screen can ask of its presenter: paged student loading with
 * search and filters, filter loading, coupon saving and user updates.
 */
package app.coupon.students

import app.mvp.MvpPresenter
import co.valmera.app.data.model.coupon.CouponCreateModel
import com.google.gson.JsonArray

interface CouponStudentsPresenterContract<V : CouponStudentsViewContract> : MvpPresenter<V> {
    fun loadStudents(reset: Boolean, search: String?, filters: HashMap<String, String>?)
    fun loadFilters()
    fun saveCoupon(model: CouponCreateModel?, isUpdate: Boolean)
    fun updateCouponUsers(studentsProjectionArray: JsonArray, couponCode: String)
    override fun isLoading(): Boolean
    fun hasMore(): Boolean
}
