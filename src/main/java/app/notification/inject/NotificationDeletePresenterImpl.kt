/*
 * Deletes a notification through the data manager and reports the outcome to the attached view.
 * The request runs on the io scheduler, results arrive on the ui thread, and the subscription
 * joins the composite disposable. Failures other than status 406 go to handleApiError with a
 * tagged bundle, and onRetry uses that bundle to repeat the call with the same id.
 */
package app.notification.inject

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationDeletePresenterImpl<V : NotificationDeleteView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationDeletePresenter<V> {

    override fun deleteNotification(notifId: String?) {
        mvpView.showLoading()

        compositeDisposable.add(dataManager
                .deleteNotification(dataManager.userName, notifId)
                .subscribeOn(schedulerProvider.ioThread())
                .observeOn(schedulerProvider.uiThread())
                .subscribe({ baseData ->

                    if (!isViewAttached) {
                        return@subscribe
                    }

                    // Both callbacks stop early when the view is gone, so hideLoading runs only
                    // for an attached view.
                    mvpView.hideLoading()
                    mvpView.onDeleteSuccess()
                }) { throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.hideLoading()
                    val e = throwable as? RetrofitException
                    // A 406 response is reported as forbidden instead of going to the generic
                    // error handling.
                    if (e?.statusCode == 406) {
                        mvpView.onDeleteForbidden()
                    } else {
                        val bundle = Bundle()
                        bundle.putString("PARAM_NOTIFICATION_ID", notifId)
                        handleApiError(e, bundle, "API_DELETE_NOTIFICATION")
                    }
                })
    }

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "API_DELETE_NOTIFICATION" -> {
                // Only this tag is handled here. The id comes back from the bundle stored when the
                // request failed.
                deleteNotification(bundle!!.getString("PARAM_NOTIFICATION_ID"))

            }
        }
    }

    companion object
}
