/*
 * Loads live-video and SMS recharge details and submits recharges for the signed-in user, each as
 * an Rx call run on the io scheduler, observed on the ui scheduler and held in the shared
 * CompositeDisposable. Every call shows the loading indicator first, and its callbacks hide it and
 * report to the view only while the view is still attached. Failures go to handleApiError with a
 * string tag, and for recharges with a Bundle of the original arguments; onRetry maps that tag
 * back to the matching method and replays it with those arguments.
 */
package recharge

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class LiveRechargePresenterImpl<V : LiveRechargeView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable)
    : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LiveRechargePresenter<V> {

    override fun rechargeLive(paymentId: String, amount: Long, units: Long) {
        view.showLoading()
        // The request body comes from buildRechargeLiveParams, which sends the units as credits.
        compositeDisposable.add(dataManager.rechargeLiveVideo(dataManager.userName, buildRechargeLiveParams(paymentId, amount, units))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    view.onLiveRechargeDone()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    // The arguments are saved under the PARAM keys so onRetry can rebuild this
                    // exact recharge, e.g. payment p1, amount 500, units 50 replays as
                    // rechargeLive(p1, 500, 50).
                    val params = Bundle()
                    params.putString(PARAM_PAYMENT_ID, paymentId)
                    params.putLong(PARAM_AMOUNT, amount)
                    params.putLong(PARAM_SMS_UNITS, units)
                    // A throwable that is not a RetrofitException is passed as null.
                    handleApiError(it as? RetrofitException, params, API_RECHARGE_LIVE)
                }))
    }

    /**
     * Dispatches on the tag given to handleApiError; unknown tags, including null, fall through
     * with no action.
     */
    override fun onRetry(params: Bundle?, tag: String?) {
        when(tag) {
            API_RECHARGE_LIVE -> {
                // A null Bundle or a missing payment id throws here; an absent amount or units key
                // reads as 0 from getLong.
                val paymentId = params!!.getString(PARAM_PAYMENT_ID)!!
                val amount = params.getLong(PARAM_AMOUNT)
                val units = params.getLong(PARAM_SMS_UNITS)
                rechargeLive(paymentId, amount, units)
            }
            // The load calls take no arguments, so their retries need no Bundle.
            API_GET_LIVE_DATA -> loadLiveData()
            API_GET_SMS_DATA -> loadSmsData()
            API_RECHARGE_SMS -> {
                val paymentId = params!!.getString(PARAM_PAYMENT_ID)!!
                val amount = params.getLong(PARAM_AMOUNT)
                val units = params.getLong(PARAM_SMS_UNITS)
                rechargeSms(paymentId, amount, units)
            }
        }
    }

    override fun loadLiveData() {
        view.showLoading()
        compositeDisposable.add(dataManager.getLiveRecharge(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    view.showLiveStream(it)
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    handleApiError(it as? RetrofitException, null, API_GET_LIVE_DATA)
                }))
    }

    /**
     * Bundle keys and retry tags shared by the error handlers and onRetry; each tag must stay
     * distinct or onRetry would replay the wrong call.
     */
    companion object {
        private val PARAM_PAYMENT_ID = "PARAM_PAYMENT_ID"
        private val PARAM_AMOUNT = "PARAM_AMOUNT"
        private val PARAM_SMS_UNITS = "PARAM_SMS_UNITS"
        private val API_RECHARGE_LIVE = "API_RECHARGE_LIVE"
        private val API_GET_LIVE_DATA = "API_GET_LIVE_DATA"
        private val API_GET_SMS_DATA = "API_GET_SMS_DATA"
        private val API_RECHARGE_SMS = "API_RECHARGE_SMS"
    }

    override fun rechargeSms(paymentId: String, amount: Long, units: Long) {
        view.showLoading()
        // Uses buildRechargeSmsParams, whose body names the units field rechargedSMS rather than
        // credits.
        compositeDisposable.add(dataManager.rechargeSms(dataManager.userName, buildRechargeSmsParams(paymentId, amount, units))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    view.onSmsRechargeDone()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    // Saved with the same keys as the live recharge; the API_RECHARGE_SMS tag is
                    // what makes onRetry call rechargeSms instead.
                    val params = Bundle()
                    params.putString(PARAM_PAYMENT_ID, paymentId)
                    params.putLong(PARAM_AMOUNT, amount)
                    params.putLong(PARAM_SMS_UNITS, units)
                    handleApiError(it as? RetrofitException, params, API_RECHARGE_SMS)
                }))
    }

    /**
     * Builds the Gson JSON body for an SMS recharge, e.g. (p1, 500, 50) gives paymentId p1,
     * totalAmount 500 and rechargedSMS 50.
     */
    private fun buildRechargeSmsParams(paymentId: String?, amount: Long, units: Long): JsonObject {
        val requestBody = JsonObject()
        requestBody.addProperty("paymentId", paymentId)
        requestBody.addProperty("totalAmount", amount)
        requestBody.addProperty("rechargedSMS", units)
        return requestBody
    }

    override fun loadSmsData() {
        view.showLoading()
        compositeDisposable.add(dataManager.getSmsRechargeDetails(dataManager.userName)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    // Only the smsDetailsData part of the response is passed on; the view accepts
                    // it as nullable.
                    view.showSmsDetails(it.smsDetailsData)
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    handleApiError(it as? RetrofitException, null, API_GET_SMS_DATA)
                }))
    }

    /**
     * Same body as the SMS builder except the units go under credits.
     */
    private fun buildRechargeLiveParams(paymentId: String?, amount: Long, units: Long): JsonObject {
        val requestBody = JsonObject()
        requestBody.addProperty("paymentId", paymentId)
        requestBody.addProperty("totalAmount", amount)
        requestBody.addProperty("credits", units)
        return requestBody
    }
}
