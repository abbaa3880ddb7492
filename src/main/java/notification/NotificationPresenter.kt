/*
 * Drives the notification screen: it creates and edits notifications and asks the server how an
 * SMS text will be counted, each time for dataManager.userName. Each call runs the request on the
 * io scheduler, delivers the result on the ui scheduler and adds the subscription to
 * compositeDisposable. On failure the inputs are saved in a Bundle under a tag and handed to
 * handleApiError; onRetry later reads that tag and Bundle to repeat the create or edit call with
 * the same values.
 */
package notification

import android.os.Bundle
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

class NotificationPresenter<V : NotificationView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationMvpPresenter<V> {

    companion object {}

    override fun sendNotification(params: String?) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.postNotification(dataManager.userName, parseJsonObject(params))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    mvpView.hideLoading()
                    mvpView.showMessage(ValmeraApplication.context.getString(R.string.sent_successfully))
                    mvpView.onSuccess()
                },
                {
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    // Saving the raw text lets onRetry resend it unchanged under the
                    // API_CREATE_NOTIFICATION tag.
                    bundle.putString("PARAM_NOTIFICATION_DATA", params)
                    handleApiError(it as? RetrofitException, bundle, "API_CREATE_NOTIFICATION")
                }
            ))
    }

    private fun parseJsonObject(params: String?): JsonObject {
        // Null input gives an empty object, so the request still goes out with no fields.
        return if (params != null) Gson().fromJson(params, JsonObject::class.java) else JsonObject()
    }

    private fun buildSmsRequest(params: String?, smsType: String): JsonObject {
        val requestParams = JsonObject()
        // A null or blank message is left out entirely, so only type is sent; the type is
        // uppercased, for example "promo" becomes "PROMO".
        if (params != null && !params.isBlank()) {
            requestParams.addProperty("message", params)
        }
        requestParams.addProperty("type", smsType.uppercase())
        return requestParams
    }

    override fun isDateInPast(dateTimeCalendar: Calendar): Boolean {
        val defaultCalendar = Calendar.getInstance()
        // before is strict, so a time equal to the current millisecond counts as not in the past.
        return dateTimeCalendar.time.before(defaultCalendar.time)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        // Only the create and edit tags are replayed; any other tag, including API_SMS_COUNT, does
        // nothing here.
        if (tag == "API_CREATE_NOTIFICATION") {
            sendNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"))
        } else if (tag == "API_EDIT_NOTIFICATION") {
            // Needs both saved values, which the error branch of editNotification puts in the
            // bundle.
            editNotification(bundle?.getString("PARAM_NOTIFICATION_DATA"), bundle!!.getString("PARAM_NOTIFICATION_ID"))
        }
    }

    override fun editNotification(params: String?, notificationId: String?) {
        mvpView.showLoading()
        compositeDisposable.add(dataManager.updateNotification(dataManager.userName, notificationId, parseJsonObject(params))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    mvpView.hideLoading()
                    mvpView.showMessage(ValmeraApplication.context.getString(R.string.sent_successfully))
                    mvpView.onSuccess()
                },
                {
                    mvpView.hideLoading()
                    val bundle = Bundle()
                    bundle.putString("PARAM_NOTIFICATION_DATA", params)
                    bundle.putString("PARAM_NOTIFICATION_ID", notificationId)
                    handleApiError(it as? RetrofitException, bundle, "API_EDIT_NOTIFICATION")
                }
            ))
    }

    override fun fetchSmsCount(message: String?, type: String) {
        compositeDisposable.add(dataManager.getSmsLength(dataManager.userName, buildSmsRequest(message, type))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // The response can arrive after the view has detached, so both branches stop early
                // rather than touch mvpView.
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
                // Without detail nothing is shown beyond hiding the loading state.
                if (it.smsCountDetailModel != null) {
                    mvpView.showSmsCountDetail(it.smsCountDetailModel!!)
                }
            }) {
                if (!isViewAttached) {
                    return@subscribe
                }
                mvpView.hideLoading()
                val bundle = Bundle().apply {
                    putString("param_message", message)
                    putString("param_message_type", type)
                }
                handleApiError(it as? RetrofitException, bundle, "API_SMS_COUNT")
            }
        )
    }
}
