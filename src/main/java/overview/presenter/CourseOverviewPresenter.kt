/*
 * Drives a course overview screen by loading recommended bundles, course prices with claimed
 * coupons, and states, and by posting cart checkout and course purchase requests. The four request
 * methods run on the io scheduler, deliver on the ui scheduler, and add their subscription to the
 * shared compositeDisposable. Results reach the view between showLoading and hideLoading. A failed
 * bundle fetch or purchase passes its arguments to handleError in a Bundle under a tag, and
 * onRetry reads that tag and Bundle back to repeat the same call.
 */
package overview.presenter

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.HashSet
import javax.inject.Inject

class CourseOverviewPresenter<V : CourseOverviewView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CourseOverviewContract<V> {
    /**
     * The query takes token, courseIds, primaryCourseId and isBundlingCourse, which
     * buildCouponVariables fills. hashCoupons asks for at most one of the student's coupons, only
     * so the script can tell whether any exist. The script takes the first CLAIMED redeem, if
     * there is one, and passes its coupon, the coursePrice list, region and language to
     * courseOverview. It then copies that redeem's id onto data.label and the first entry of
     * data.coupons. With no redeems, coupon and redeemId stay null and nothing is copied.
     */
    companion object
    // GraphQL query for course prices and claimed coupons, followed by a JS mapper for the result
    private var graphQuery = "query (\$token: String!, \$courseIds:[String], \$primaryCourseId: String, \$isBundlingCourse: Boolean) {\n" +
            " withAuth(token:\$token) {\n" +
            "user {\n" +
            "  region\n" +
            "  language\n" +
            "  coursePrice(courseIds: \$courseIds , primaryCourseId:\$primaryCourseId, isBundlingCourse: \$isBundlingCourse){\n" +
            "   id\n" +
            "   handlingFactor\n" +
            "   ifFeeHandledByTutor\n" +
            "   redeemableAmount\n" +
            "   discount\n" +
            "   price\n" +
            "   name\n" +
            "  }\n" +
            "  student{\n" +
            "     hashCoupons : coupons(limit:1,offset: 0){\n" +
            "       id\n" +
            "      }\n" +
            "   }\n" +
            "  redeems(courseIds: \$courseIds, state: CLAIMED){ \n" +
            "    id\n" +
            "   coupon{\n" +
            "     id\n" +
            "     code\n" +
            "     name\n" +
            "     amount\n" +
            "     discountType\n" +
            "     couponType\n" +
            "     maxAmount\n" +
            "     totalLimit\n" +
            "     userLimit\n" +
            "     startDateTime\n" +
            "     endDateTime\n" +
            "     courseIds\n" +
            "     totalRedeem: redeemCount(notInState: REVERSED,isTotalCount: true)\n" +
            "     redeemCount(notInState: REVERSED,isTotalCount: false)\n" +
            "     isApplicableToAllCourses\n" +
            "    }\n" +
            "   }\n" +
            " }}}\n" +
            "mapper<safejs-  \n" +
            "const hashCoupon = data.withAuth.user.student.hashCoupons.length > 0;\n"+
            "const coupon = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? [data.withAuth.user.redeems[0].coupon] : null;\n" +
            "const redeemId = data.withAuth.user.redeems && data.withAuth.user.redeems.length ? data.withAuth.user.redeems[0].id : null;\n" +
            "data = courseOverview(coupon, data.withAuth.user.coursePrice, 0, true, hashCoupon, null, 0, data.withAuth.user.region, data.withAuth.user.language);\n" +
            "if (redeemId) {\n"+
            "data.label.redeemId = redeemId ;\n" +
            "data.coupons[0].coupon.redeemId = redeemId }\n"+
            "-js>\n"

    /**
     * Fetches bundles for the stored userName and courseId. If the first error has a message, it
     * goes to onError. Otherwise a response with null or empty data keys shows the empty state,
     * and any other response is passed whole to showBundles.
     */
    override fun fetchBundle(
        courseId: String?
    ) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getRecommendedBundles(dataManager.userName, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        // Results can arrive after the view has detached; returning here leaves
                        // mvpView untouched, including its loading indicator.
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    if (response?.errors?.get(0)?.message != null) {
                        mvpView.onError(response.errors!![0]!!.message)

                    } else {
                        if (response?.data?.keys.isNullOrEmpty()) {
                            mvpView.hideLoading()
                            mvpView.showNoBundles()
                        } else {
                            response?.let { mvpView.showBundles(it) }
                        }
                    }

                }, { error: Throwable? ->
                    mvpView.hideLoading()
                    // courseId is saved under the same string used as the tag, so onRetry can read
                    // it back. An error that is not a RetrofitException reaches handleError as
                    // null.
                    val extras = Bundle()
                    extras.putSerializable("FETCH_BUNDLE_COURSE", courseId)
                    handleError(
                        error as? RetrofitException,
                        extras,
                        "FETCH_BUNDLE_COURSE"
                    )
                })
        )
    }

    /**
     * Returns at once when no view is attached. A response whose first error has a message goes to
     * onError; any other response, even a null one, goes to showCoupons. A failure only hides
     * loading, with no error shown and no retry data saved.
     */
    override fun fetchCourseCoupons(
        courseId: String,
        courseIds: HashSet<Int?>?
    ) {
        if (!isViewAttached) {
            return
        }
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.fetchCouponsC(buildCouponQuery(courseId, courseIds))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    if (response?.errors?.get(0)?.message != null) {
                        mvpView.onError(response.errors!![0]!!.message)

                    } else {
                        mvpView.showCoupons(response)
                    }
                }, { error: Throwable? ->
                    if (!isViewAttached) {
                        return@subscribe
                    } else {
                        mvpView.hideLoading()

                    }
                })
        )

    }

    /**
     * Puts the query text and its variables under the query and variables members of the request
     * body.
     */
    private fun buildCouponQuery(courseId: String, courseIds: HashSet<Int?>?): JsonObject {
        var params = JsonObject()
        params.addProperty("query", graphQuery)
        params.add("variables", buildCouponVariables(courseId, courseIds))
        return params
    }

    /**
     * courseId always goes first in courseIds, followed by each non-null id from the set as a
     * string, in the set's iteration order. For example, "12" with {5, null, 7} gives
     * ["12","5","7"]. An id equal to courseId is not removed, so it appears twice.
     * isBundlingCourse is always true.
     */
    private fun buildCouponVariables(courseId: String?, courseIds: HashSet<Int?>?): JsonObject {
        var params = JsonObject()
        params.addProperty("token",dataManager.userName)
        params.addProperty("primaryCourseId",courseId)
        params.addProperty("isBundlingCourse",true)
        val idArray = JsonArray()
        idArray.add(courseId)
        courseIds?.forEach { id ->
            id?.let {
                idArray.add(it.toString())
            }
        }
        params.add("courseIds", idArray) // Set the courseIds array
        return params
    }

    /**
     * Sends the purchase body through subscribeCart. On success the response is not read; the
     * method only hides loading and calls showPurchaseSuccess.
     */
    override fun purchaseCourse(
        orderId: String?, razorpayTransactionId: String,
        amount: Long,
        selectedStateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        coupon: String?
    ) {

        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.subscribeCart(
                dataManager.userName,
                buildPurchaseParams(
                    orderId,
                    razorpayTransactionId,
                    amount,
                    selectedStateName,
                    isCouponApplied,
                    redemptionId,
                    coupon
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideLoading()
                        mvpView.showPurchaseSuccess()
                    },
                    { error ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        mvpView.hideLoading()
                        // Every argument is stored under its PARAM_ key and tagged
                        // API_PURCHASE_COURSE, so onRetry can rebuild the purchaseCourse call.
                        val bundle = Bundle().apply {
                            putString("PARAM_ORDER_ID", orderId)
                            putString("PARAM_TRANSACTION_ID", razorpayTransactionId)
                            putLong("PARAM_AMOUNT", amount)
                            putString("PARAM_SELECTED_STATE_NAME", selectedStateName)
                            putInt("PARAM_IS_COUPON_APPLIED", isCouponApplied)
                            putString("PARAM_REDEMPTION_ID", redemptionId)
                            putString("PARAM_COUPON_CODE", coupon)
                        }
                        handleError(
                            error as? RetrofitException,
                            bundle,
                            "API_PURCHASE_COURSE"
                        )
                    }
                )
        )
    }

    /**
     * transactionId becomes paymentTransactionId, the state name becomes state, and amount becomes
     * totalAmount. Gson's addProperty stores a null value as JSON null, so a missing order,
     * redemption or coupon is still sent as a key.
     */
    private fun buildPurchaseParams(
        orderId: String?, transactionId: String?,
        amount: Long,
        selectedStateName: String?,
        isCouponApplied: Int,
        redemptionId: String?,
        coupon: String?
    ): JsonObject {
        val param = JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("state", selectedStateName)
            addProperty("paymentTransactionId", transactionId)
            addProperty("totalAmount", amount)
            addProperty(
                "isCouponApplied",
                isCouponApplied
            )
            addProperty("redemptionId", redemptionId)
            addProperty("couponCode", coupon)
        }
        return param
    }

    /**
     * Builds the addToCart body. A null currentAmount is sent as JSON null.
     */
    private fun buildCartParams(
        courseList: HashSet<Int?>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ): JsonObject {
        return JsonObject().apply {
            add("courseList", buildCourseList(courseList))
            addProperty("redemptionId", redemptionId)
            addProperty("currentAmount", currentAmount)
            addProperty("couponCode", couponCode)
            addProperty("isCouponApplied", isCouponApplied)
            addProperty("orderId", orderId)
        }
    }

    /**
     * Keeps only non-null ids and writes them as JSON numbers, where buildCouponVariables writes
     * strings. For example, {3, null, 9} becomes [3, 9].
     */
    private fun buildCourseList(courseList: HashSet<Int?>): JsonArray {
        return JsonArray().apply {
            courseList.forEach { it?.let { id -> add(id) } }
        }
    }

    /**
     * Runs the base retry handling first, then replays the call that matches the tag. Any other
     * tag gets only the base handling.
     */
    override fun onRetry(
        bundle: Bundle?,
        tag: String?
    ) {
        super<BasePresenter>.onRetry(bundle, tag)
        when (tag) {

            "FETCH_BUNDLE_COURSE" -> {
                // A missing Bundle or key yields null, so fetchBundle is retried with a null
                // courseId.
                fetchBundle(bundle?.getSerializable("FETCH_BUNDLE_COURSE") as String?)
            }


        }
        when (tag) {
            "API_PURCHASE_COURSE" -> {
                // Without a Bundle nothing is retried. Bundle.getString with a default also
                // returns the default when the saved value is null, so the retry sends empty
                // strings where the first call sent null. amount and isCouponApplied fall back to
                // 0 when absent.
                bundle?.let {
                    val orderId = it.getString("PARAM_ORDER_ID", "")
                    val transactionId = it.getString("PARAM_TRANSACTION_ID", "")
                    val amount = it.getLong("PARAM_AMOUNT")
                    val selectedStateName = it.getString("PARAM_SELECTED_STATE_NAME", "")
                    val isCouponApplied = it.getInt("PARAM_IS_COUPON_APPLIED")
                    val redemptionId = it.getString("PARAM_REDEMPTION_ID", "")
                    val couponCode = it.getString("PARAM_COUPON_CODE", "")

                    purchaseCourse(
                        orderId,
                        transactionId,
                        amount,
                        selectedStateName,
                        isCouponApplied,
                        redemptionId,
                        couponCode
                    )
                }
            }
        }

    }

    /**
     * Reads the states from dataManager on the calling thread and passes them straight to
     * showStates, without a loading indicator or a subscription.
     */
    override fun loadStates() {
        mvpView.showStates(dataManager.getOverviewStates())
    }

    /**
     * Returns at once when no view is attached. On success, the order id from the response data
     * and the response status go to showCartResult. On failure, only a RetrofitException with a
     * non-null errorMessage is shown; other errors just hide loading, and nothing is saved for
     * onRetry.
     */
    override fun checkoutCart(
        courseId: HashSet<Int?>,
        orderId: String?,
        redemptionId: String?,
        currentAmount: Long?,
        couponCode: String?,
        isCouponApplied: Int
    ) {
        if (!isViewAttached) return
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.addToCart(
                dataManager.userName,
                buildCartParams(
                    courseId,
                    orderId,
                    redemptionId,
                    currentAmount,
                    couponCode,
                    isCouponApplied
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { response ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoading()
                        mvpView.showCartResult(response.data.orderId, response.status)
                    },
                    { error ->
                        if (!isViewAttached) return@subscribe
                        mvpView.hideLoading()
                        val errorMsg =
                            (error as? RetrofitException)?.errorMessage
                        errorMsg?.let { mvpView.onError(it) }
                    }
                )
        )
    }
}
