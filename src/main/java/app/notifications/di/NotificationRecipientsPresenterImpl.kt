/*
 * Requests the notification recipients for the current user name and shows the returned model in
 * the view. The loading indicator is shown before the request and hidden after it. The
 * subscription goes into the shared CompositeDisposable, with the request on the io scheduler and
 * the callbacks on the ui scheduler. Failures go to the base handleError under a fixed tag with no
 * retry bundle.
 */
package app.notifications.di

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NotificationRecipientsPresenterImpl<V : NotificationRecipientsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), NotificationRecipientsPresenter<V> {

    override fun getNotificationRecipients() {
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().getNotificationReceivers(getDataManager().getUserName(), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // Each callback returns early if the view detached while the request ran, and
                    // then the loader is not hidden.
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    getMvpView().showRecipients(it)

                }, {
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideLoading()
                    // A failure that is not a RetrofitException reaches handleError as null
                    // through the safe cast.
                    handleError(it as? RetrofitException, null, "API_GET_NOTIFICATION_RECIPIENTS")
                })
        )
    }
}
