/*
 * Loads a course's detail and records a course purchase for the current user, reporting both to a
 * CourseDetailView. Each request runs on the io scheduler, is observed on the ui scheduler and is
 * added to the composite disposable. Callbacks return early once the view has detached. A failed
 * request stores its arguments in a Bundle under a tag and goes to handleError, and onRetry reads
 * the tag and bundle back to repeat the same call. A 406 on the detail request shows the server's
 * message instead and offers no retry.
 */
package app.course2

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class CoursePresenterImpl<V : CourseDetailView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursePresenter<V> {

    override fun getCartCount(): Int {
        // Read from the data manager with no request.
        return dataManager.cartCount
    }

    override fun fetchCourseDetail(courseId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.getCourseDetail(dataManager.userName, courseId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ getCourseDetailModel ->
                    if (!isViewAttached)
                        return@subscribe

                    mvpView.hideLoading()
                    // Unwraps courseData and hands its nested detail model, which may be null, to
                    // the view.
                    val courseDetailModel = getCourseDetailModel.courseData!!
                    mvpView.showCourseDetail(courseDetailModel.courseDetailModel)
                },
                        { throwable ->
                            if (!isViewAttached)
                                return@subscribe

                            mvpView.hideLoading()
                            // A 406 shows the server's message directly; other errors, including
                            // ones that are not RetrofitException (cast to null), go to
                            // handleError with a retry bundle.
                            if (throwable is RetrofitException && throwable.statusCode == 406) {
                                mvpView.showErrorMessage(throwable.errorMessage)
                            } else {
                                val bundle = Bundle()
                                bundle.putInt(PARAM_COURSE_ID, courseId)
                                handleError(throwable as? RetrofitException, bundle, API_GET_COURSE_DETAIL)
                            }
                        }))
    }

    /**
     * Builds the purchase body; for example, (7, "txn", 49900) gives
     * {"courseId":7,"paymentTransactionId":"txn","totalAmount":49900}.
     */
    fun buildPurchaseRequest(courseId: Int, razorpayTransactionId: String, amount: Long): JsonObject {
        val params = JsonObject()
        params.addProperty("courseId", courseId)
        params.addProperty("paymentTransactionId", razorpayTransactionId)
        params.addProperty("totalAmount", amount)

        return params
    }

    override fun purchaseCourse(courseId: Int, razorpayTransactionId: String, amount: Long) {
        mvpView.showLoading()
        // The purchase is posted through the subscribeCart call under the current user name.
        compositeDisposable.add(dataManager.subscribeCart(dataManager.userName, buildPurchaseRequest(courseId, razorpayTransactionId, amount))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ subscribeCartResponseModel ->
                    if (!isViewAttached)
                        return@subscribe

                    mvpView.hideLoading()
                    // The response model is not read; any success counts as a completed purchase.
                    mvpView.showPurchaseSuccess()
                },
                        { throwable ->
                            if (!isViewAttached)
                                return@subscribe

                            mvpView.hideLoading()
                            // All three arguments are kept, so a retry resends the same
                            // transaction id and amount.
                            val bundle = Bundle()
                            bundle.putInt(PARAM_COURSE_ID, courseId)
                            bundle.putString(PARAM_TRANSACTION_ID, razorpayTransactionId)
                            bundle.putLong(PARAM_AMOUNT, amount)
                            handleError(throwable as? RetrofitException, bundle, API_PURCHASE_COURSE)
                        }))
    }

    /**
     * Tags other than the two below do nothing; for those two the bundle and the stored
     * transaction id must be present, because !! throws otherwise.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == API_GET_COURSE_DETAIL) {
            fetchCourseDetail(bundle!!.getInt(PARAM_COURSE_ID))
        } else if (tag == API_PURCHASE_COURSE) {
            purchaseCourse(bundle!!.getInt(PARAM_COURSE_ID),
                    bundle.getString(PARAM_TRANSACTION_ID)!!,
                    bundle.getLong(PARAM_AMOUNT))
        }
    }

    /**
     * Retry tags and bundle keys shared by the error paths and onRetry.
     */
    companion object {
        const val API_GET_COURSE_DETAIL = "API_GET_COURSE_DETAIL"
        const val API_PURCHASE_COURSE = "API_PURCHASE_COURSE"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_TRANSACTION_ID = "PARAM_TRANSACTION_ID"
        const val PARAM_AMOUNT = "PARAM_AMOUNT"
    }
}
