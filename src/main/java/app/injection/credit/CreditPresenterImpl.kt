/*
 * Loads the signed-in user's credit information and hands it to the attached CreditView.
 * fetchCreditInfo shows loading, runs the request on the io scheduler and delivers the result on
 * the ui scheduler to one of two inner handlers. Both handlers do nothing once the view is
 * detached. Failures that are a RetrofitException go to the base error handling under the
 * API_CREDIT_VALUES tag, and onRetry maps that tag back to fetchCreditInfo.
 */
package app.injection.credit

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.model.credit.CreditInfoModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CreditPresenterImpl<V : CreditView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CreditPresenter<V> {

    companion object {
        const val API_CREDIT_VALUES = "API_CREDIT_VALUES"
    }

    /**
     * Retry needs no bundle because fetchCreditInfo takes no arguments; other tags are ignored.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        when (tag) {
            API_CREDIT_VALUES -> fetchCreditInfo()
        }
    }

    override fun fetchCreditInfo() {
        getView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getCreditsInfo(
                getDataManager().getUserName()
            ).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(CreditInfoSuccessHandler()::handleSuccess, CreditInfoErrorHandler()::handleError)
        )
    }

    private inner class CreditInfoSuccessHandler {

        fun handleSuccess(creditInfoModel: CreditInfoModel) {
            if(!isViewAttached())
                return
            getView()?.hideLoading()
            getView()?.showCreditInfo(creditInfoModel.getCreditInfo())
        }
    }

    private inner class CreditInfoErrorHandler {

        fun handleError(error: Throwable) {
            if(!isViewAttached())
                return
            getView()?.hideLoading()
            getView()?.showError()
            // Other throwables only show the error state and are not registered for retry.
            if (error is RetrofitException)
                handleError(error, null, API_CREDIT_VALUES)
        }
    }
}
