/*
 * Fetches the notification recipients of a given type and hands them to the attached view. The
 * request uses the stored user name and runs on the io scheduler. The result is delivered on the
 * ui scheduler, and a result that arrives after the view detaches is dropped.
 */
package app.notifications.recipients

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * [RecipientsPresenter]<V: [RecipientsView]> presenter class, override View Contract,
 * get list of recipients details.
 *
 * @param V Recipients view
 */

class RecipientsPresenter<V : RecipientsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    RecipientsPresenterContract<V> {
    override fun fetchRecipients(type: String) {
        view.showLoading()

        // Keeping the subscription in compositeDisposable lets it be disposed along with the
        // presenter's other subscriptions.
        compositeDisposable.add(
            dataManager.getNotificationReceivers(dataManager.userName, type)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) {
                        // A view that detached while the request ran gets no callbacks, not even
                        // hideLoading.
                        return@subscribe
                    }
                    view.hideLoading()
                    view.showRecipients(response, type)
                },
                    { error ->
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideLoading()
                        // An error that is not a RetrofitException is cast to null instead of
                        // throwing.
                        handleApiError(error as? RetrofitException, null, "API_GET_RECIPIENTS_DETAILS")
                    }
                )
        )
    }
}
