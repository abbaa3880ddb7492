package app.course

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.model.videostore.overview.live.CysaNixModel

/**
 * View contract for the course overview, covering coupons, overview state, course lists and
 * upcoming live sessions.
 */
interface CourseOverviewView: MvpView {

    fun showMaxDiscountCoupon(model: CourseMaxDiscountCouponModel)

    fun hideMaxDiscountCoupon()

    /**
     * discount is an Int; its unit is decided by the implementation.
     */
    fun showCoupon(discount: Int)

    fun hideCouponLoading()

    fun showCouponPrice(couponCode: String, coupon: String)

    fun showCouponError(couponCode: String, coupon: String)

    /**
     * success separates accepted from rejected, while discount carries the applied amount.
     */
    fun showCouponApplied(success: Boolean, coupon: CourseCouponsModel, discount: Int)

    /**
     * Both arguments may be null, so implementations must handle missing overview or state data.
     */
    fun showOverviewState(response: GetOverviewModel.OverViewModel?, rescheduleCount: GetOverviewModel.States?)

    fun showCourseCoupons(courseCoupons: CourseCouponsModel)

    /**
     * isApplied tells applying apart from removing; success reports whether the call worked.
     */
    fun updateCouponStatus(success: Boolean, couponData: CourseCouponsModel, isApplied: Boolean)

    fun showCourseList(adapterPosition: Int, courseList: CourseListModel.CourseList)

    fun showCourseTitle(courseTitle: String?)

    /**
     * hasSocialLinks lets the layout adjust for the social links section; data may be null.
     */
    fun showUpcomingLives(hasSocialLinks: Boolean, data: ArrayList<CysaNixModel>?)

    /**
     * Null when there is no overview for this course.
     */
    fun showMmCourseOverview(courseOverview: MMCourseOverviewResponseModel.MMCourseOverviewModel?)

    /** The course's price, as the price request answers it. */
    fun showCoursePrice(model: CourseCouponsModel?)

    /** A page of coupons for the ocvm scope scopeLevelId; isScrolling starts the list afresh. */
    fun showOcvmCoupons(isScrolling: Boolean, model: CourseCouponsModel?, scopeLevelId: Int)

    /** A page of the course's coupons; loadAll asks for every coupon rather than the first few. */
    fun showCoupons(isScrolling: Boolean, model: CourseCouponsModel?, loadAll: Boolean)

    /** A page of upcoming live classes; isScrolling starts the list afresh. */
    fun showCysaNixClasses(isScrolling: Boolean, classes: ArrayList<CysaNixModel>)

    fun onLikeStatusUpdated(status: Int?)

    fun showOverview(overview: GetOverviewModel.OverViewModel?, states: GetOverviewModel.States?)

    /** The server's message when it refuses the overview with HTTP 406. */
    fun showNotAcceptableError(message: String?)

    fun onCouponApplied(couponCode: String, redemptionId: Int?)

    fun onCouponRemoved(couponCode: String, redemptionId: Int?)
}
