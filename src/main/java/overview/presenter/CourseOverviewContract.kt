/*
 * Declares what a course overview presenter offers a CourseOverviewView: loading recommended
 * bundles, course prices with coupons, and states, and sending cart checkout and course purchase
 * requests.
 */
package overview.presenter

import app.mvp.MvpPresenter
import java.util.HashSet

interface CourseOverviewContract <V : CourseOverviewView>: MvpPresenter<V>
{
    fun fetchBundle(courseId: String?)
    fun fetchCourseCoupons(courseId: String, courseIds: HashSet<Int?>?)

    fun purchaseCourse(
        orderId: String?, razorpayTransactionId: String,
        amount: Long,
        selectedStateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        coupon: String?
    )

    fun loadStates()
    fun checkoutCart(
        courseId: HashSet<Int?>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    )

}
