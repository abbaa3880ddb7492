/*
 * Loads the student dashboard and a batch's test list and hands results to the attached view; it
 * also formats test timestamps for the batch rows. Each load shows the loader, runs on the io
 * scheduler, delivers on the ui scheduler and adds its subscription to the shared composite
 * disposable. Retrofit failures go to handleError with an API tag, plus a bundle holding the batch
 * code for batch loads; onRetry reads that tag and bundle back to repeat the same call.
 */
package app.studentdashboard

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import app.constants.DateUtils3
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DashboardPresenter<V : DashboardView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(
    dataManager,
    schedulerProvider,
    compositeDisposable
), StudentTestsPresenter<V> {
    /**
     * Unknown tags are ignored; a null bundle retries the batch load with a null batch code.
     */
    override fun onRetry(bundle: Bundle?, apiTag: String?) {
        when (apiTag) {
            "API_DASHBOARD_DETAILS" -> {
                fetchTests()
            }
            "API_BATCH_TESTS" -> {
                loadBatch(bundle?.getString("PARAM_BATCH_CODE"))
            }
        }
    }

    override fun fetchTests() {
        getView().showLoading()
        // A max-retries value of -1 is sent as null and any other value as is, so 3 is sent as 3.
        getCompositeDisposable().add(
            dataManager.getStudentDashboard(
                dataManager.getUserName(),
                if (dataManager.getMaxRetries() == -1) null else dataManager.getMaxRetries()
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    // The view may have detached while the request ran, so results reach only an
                    // attached view.
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().showDashboard(it.studentDashboard)
                    }
                }, {
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // Errors that are not RetrofitException only hide the loader, with no
                        // retry offered.
                        if (it is RetrofitException) handleError(it, null, "API_DASHBOARD_DETAILS")
                    }
                })
        )
    }

    override fun loadBatch(batchCode: String?) {
        getView().showLoading()
        getCompositeDisposable().add(
            dataManager.getStudentBatchDashboard(
                dataManager.getUserName(),
                batchCode, if (dataManager.getMaxRetries() == -1) null else dataManager.getMaxRetries()
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().showBatchTests(it.testsList)
                    }
                }, {
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // The batch code is stored under PARAM_BATCH_CODE so onRetry can pass it
                        // back to loadBatch.
                        val errorBundle = Bundle()
                        errorBundle.putString("PARAM_BATCH_CODE", batchCode)
                        if (it is RetrofitException) handleError(it,errorBundle, "API_BATCH_TESTS")
                    }
                })
        )
    }

    /**
     * Converts the input once to the date format and once to the time format, then fills both into
     * the comma_separated_full_date_time template.
     */
    override fun formatBatchLabel(inputDate: String?): String {
        return String.format(
            ValmeraApplication.context.getString(R.string.comma_separated_full_date_time),
            DateUtils3.convertDateFormat(
                inputDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateUtils3.dateFormat
            ), DateUtils3.convertDateFormat(
                inputDate,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                DateUtils3.timeFormat
            )
        )
    }

    companion object
}
