/*
 * Fetches test statistics for the current user and one course content test, then passes them to
 * the view. The request runs on the io scheduler and is delivered on the ui scheduler. Its
 * subscription is held in the composite disposable. On failure, the call's three arguments are
 * packed into a Bundle tagged API_TEST_STATS for handleError, and onRetry unpacks that Bundle to
 * repeat the same request.
 */
package ui.teststats

import android.os.Bundle
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class TestStatsPresenterImpl<V : TestStatsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), TestStatsPresenter<V> {

    override fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int) {
        getMvpView().showLoading()
        // Adding the subscription to the composite disposable lets it be disposed together with
        // the presenter's other work.
        getCompositeDisposable().add(
            getDataManager().getCourseContentTestStats(getDataManager().getUserName(), courseId, batchTestId, contentId, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ it ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        getMvpView().showTestStats(it.getStudentTestStats()!!)
                    }
                }) { it ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()

                        val bundle: Bundle = Bundle()
                        bundle.putInt("PARAM_COURSE_ID", courseId)
                        bundle.putInt("PARAM_CONTENT_ID", contentId)
                        bundle.putString("PARAM_BATCH_TEST_ID", batchTestId)

                        // Errors that are not RetrofitException reach handleError as null, with
                        // the retry bundle still attached.
                        handleError(if (it is RetrofitException) it else null, bundle, "API_TEST_STATS")
                    }
                })
    }

    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "API_TEST_STATS" -> {
                // The keys read here must match those written in the error handler; any other tag
                // is ignored.
                loadTestStats(
                    bundle!!.getInt("PARAM_COURSE_ID"),
                    bundle.getString("PARAM_BATCH_TEST_ID")!!,
                    bundle.getInt("PARAM_CONTENT_ID")
                )
            }
        }
    }

    companion object
}
