/*
 * Sends a batch code to the server to join a batch and reports the outcome to a BatchView. The
 * request runs on the io scheduler and its result is handled on the ui scheduler. The subscription
 * is kept in the shared CompositeDisposable.
 */
package app.batch2

import app.data.DelegatingApiService as DataManager
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BatchPresenterImpl<V : BatchView> @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchPresenterContract<V> {

    /**
     * The view must be attached when this is called, because showLoading is called on it before
     * any check.
     */
    override fun submitBatchCode(batchCode: String) {
        view.showLoading()
        // A max-retries setting of -1 is sent as null; any other value is passed through as it is.
        compositeDisposable.add(
            dataManager.requestBatchJoin(dataManager.getUserName(), batchCode,
                if (dataManager.getMaxRetries() != -1) dataManager.getMaxRetries() else null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ baseResponse: BaseResponseModel ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.hideLoading()
                    // Success carries no message: it is reported by passing null to showError.
                    view.showError(null)
                }, { throwable: Throwable ->
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    view.hideLoading()
                    // Only a RetrofitException carries a server message; any other throwable, or a
                    // null message, falls back to the generic text.
                    val e: RetrofitException? = if (throwable is RetrofitException) throwable else null
                    view.showError(if (e?.errorMessage == null) "Some error occurred" else e.errorMessage)
                })
        )
    }
}
