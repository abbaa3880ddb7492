/*
 * Presents grade statistics for the current user: loadGrades fetches them and updateGrades sends
 * changes. Both run on the io scheduler, observe on the ui scheduler, and keep their subscriptions
 * in the shared CompositeDisposable. Each call shows loading, and its callbacks then hide it and
 * pass data or a completion signal to the view, doing nothing once the view is detached. Failures
 * other than code 406 go to handleError with a Bundle and a request code, and onRetry uses that
 * pair to repeat the matching call.
 */
package grading.presenter

import android.os.Bundle

import app.data.DelegatingApiService

import co.valmera.app.data.model.gradingSetting.GradeResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import app.constants.DateUtils2

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class GradingPresenter<V : GradingView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), GradingMvpPresenter<V> {

    override fun loadGrades() {
        getMvpView().showLoading()
        getCompositeDisposable().add(
                getDataManager().getGradeStats(getDataManager().getUserName())
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe({ gradingSetting: GradeResponse ->
                            if (!isViewAttached()) return@subscribe
                            getMvpView().hideLoading()

                            // A response without grades hides the loading indicator but leaves the
                            // view otherwise unchanged.
                            gradingSetting.grades?.let {
                                getMvpView().showGradingSettings(it)
                            }
                        }) {
                            // The attachment check comes first, so a detached view neither hides
                            // loading nor triggers error handling.
                            if (!isViewAttached()) return@subscribe
                            getMvpView().hideLoading()

                            // Errors with code 406 are not handled here
                            val error = it as? RetrofitException
                            // A throwable that is not a RetrofitException becomes null here and is
                            // still passed to handleError.
                            if (error?.getCode() == 406) return@subscribe

                            // An empty Bundle is enough because the API_GET_GRADES branch of
                            // onRetry needs no parameters.
                            handleError(error, Bundle(), API_GET_GRADES)
                        }
        )
    }

    /**
     * Dispatches on the request code given to handleError; any other code, or null, does nothing.
     */
    override fun onRetry(resultData: Bundle?, resultCode: String?) {
        when (resultCode) {
            API_UPDATE_GRADES -> {
                // Parsing happens before the non-empty check; only non-empty text leads to
                // updateGrades.
                val requestParams = JsonParser().parse(resultData?.getString("PARAM_JSON_OBJ", ""))
                if (DateUtils2.isTextNotEmpty(resultData?.getString("PARAM_JSON_OBJ", ""))) {
                    updateGrades(requestParams as JsonObject)
                }
            }
            API_GET_GRADES -> loadGrades()
        }
    }

    override fun updateGrades(requestParams: JsonObject) {
        getMvpView().showLoading()
        getCompositeDisposable().add(
                getDataManager().updateGradeStats(getDataManager().getUserName(), requestParams)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe({
                            if (!isViewAttached()) return@subscribe
                            getMvpView().hideLoading()
                            getMvpView().onGradesUpdated()
                        }) {
                            if (!isViewAttached()) return@subscribe
                            getMvpView().hideLoading()

                            // Errors with code 406 are not handled here
                            val error = it as? RetrofitException
                            if (error?.getCode() == 406) return@subscribe

                            // The request JSON is saved as text under PARAM_JSON_OBJ so that
                            // onRetry can rebuild the same JsonObject and resend it.
                            handleError(error, Bundle().apply {
                                putString("PARAM_JSON_OBJ", requestParams.toString())
                            }, API_UPDATE_GRADES)
                        }
        )
    }

    /**
     * Request codes shared between the Bundle passed to handleError and the dispatch in onRetry.
     */
    companion object {
        const val API_GET_GRADES = "API_GET_GRADES"
        const val API_UPDATE_GRADES = "API_UPDATE_GRADES"
    }
}
