/*
 * Drives a notification screen. Each request runs on the IO scheduler, delivers its result on the
 * UI scheduler, and is added to the injected CompositeDisposable. Paging state lives in offset,
 * canLoadMore and loading. loadNotifications moves that state forward after each successful page
 * and resets it when asked to clear. Callbacks return early once the view is detached, so nothing
 * touches a view that is gone. Failures other than HTTP 406 go to handleError with a tag and a
 * Bundle of arguments, and onRetry turns that tag and Bundle back into the same call.
 */
package notification2

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.notifications.NotificationResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import schedulers.SchedulerProvider

class NotificationPresenter<V : NotificationView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationContract<V> {
    companion object

    /**
     * Number of items already fetched. It is sent as the request offset and only moves forward
     * after a full page.
     */
    private var offset = 0
    private var canLoadMore = true
    private var loading = false
    /**
     * Fixed page size; a reply shorter than this marks the last page.
     */
    private var pageSize = 20


    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

    override fun markAllAsRead() {
        getView().showProgressDialog()
        getCompositeDisposable().add(
            getDataManager().markNotificationsRead(getDataManager().userName)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ baseData: BaseResponseModel ->
                    if (!isViewAttached()) return@subscribe
                    getView().dismissProgressDialog()
                    // Reloads from the first page, because clear resets offset and canLoadMore
                    // before the request is built.
                    loadNotifications(true, "RECEIVED")
                }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().dismissProgressDialog()
                    val e = throwable as? RetrofitException
                    // Only a RetrofitException with code 406 is dropped silently. Any other
                    // failure reaches handleError, including a non-Retrofit one, which is passed
                    // as null.
                    if (!(e != null && e.getCode() == 406)) {
                        val parameters = Bundle()
                        // No parameters are stored, because the retry branch for this tag calls
                        // markAllAsRead without any.
                        handleError(e, parameters, "API_MARK_ALL_AS_READ")
                    }
                }
        )
    }

    fun resetPagination() {
        this.offset = 0
        setCanLoadMore(true)
    }

    override fun onRetry(parameters: Bundle?, apiTag: String?) {
        // Each tag matches one handleError call below, so the Bundle keys read here must match the
        // keys written there. An unknown tag or a missing Bundle does nothing.
        when (apiTag) {
            "API_MARK_ALL_AS_READ" -> markAllAsRead()

            "API_GET_NOTIFICATION_DATA" -> if (parameters != null)
                loadNotifications(
                    parameters.getBoolean("PARAM_TO_CLEAR"),
                    parameters.getString("PARAM_TYPE")
                )

            "API_MARK_AS_READ" -> if (parameters != null)
                markAsRead(parameters.getString("PARAM_NOTIFICATION_ID"))

        }
    }

    override fun loadNotifications(clear: Boolean, type: String?) {
        getView().showProgressDialog()
        loading = true

        // This must run before the request is assembled, so that offset 0 is sent for a cleared
        // list.
        if (clear) resetPagination()

        getCompositeDisposable().add(
            getDataManager().getNotifications(
                getDataManager().userName,
                pageSize,
                offset,
                type.toString().lowercase(Locale.getDefault()),
                if (getDataManager().maxRetries == -1) null else getDataManager().maxRetries
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ notificationdata: NotificationResponseModel ->
                    if (!isViewAttached()) return@subscribe


                    // Example with pageSize 20: a page of 20 keeps canLoadMore true and moves
                    // offset from 0 to 20. A page of 7 sets canLoadMore false and leaves offset
                    // unchanged.
                    if (notificationdata.notificationResponse!!.notificationResponseList!!.size < pageSize) {
                        setCanLoadMore(false)
                    } else {
                        setCanLoadMore(true)
                        offset += pageSize
                    }
                    getView().dismissProgressDialog()
                    getView().showNotifications(clear, notificationdata.notificationResponse)
                }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().dismissProgressDialog()
                    val e = throwable as? RetrofitException
                    if (!(e != null && e.getCode() == 406)) {
                        getView().showError()
                        val parameters = Bundle()
                        // Type and clear are saved so that onRetry can repeat this exact load.
                        parameters.putString("PARAM_TYPE", type)
                        parameters.putBoolean("PARAM_TO_CLEAR", clear)
                        handleError(
                            e,
                            parameters,
                            "API_GET_NOTIFICATION_DATA"
                        )
                    }
                }
        )
    }

    override fun markAsRead(notificationId: String?) {
        getView().showProgressDialog()
        getCompositeDisposable().add(
            getDataManager().markNotificationPut(getDataManager().userName, notificationId!!)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ baseData: BaseResponseModel ->
                    if (!isViewAttached()) return@subscribe
                    getView().dismissProgressDialog()
                }) { throwable: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    getView().dismissProgressDialog()
                    val e = throwable as? RetrofitException
                    if (!(e != null && e.getCode() == 406)) {
                        val parameters = Bundle()
                        parameters.putString("PARAM_NOTIFICATION_ID", notificationId)
                        handleError(e, parameters, "API_MARK_AS_READ")
                    }
                }
        )
    }

    override fun canLoadMore(): Boolean {
        return canLoadMore
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun getUserRole(): Int {
        return getDataManager().versionCode
    }
}
