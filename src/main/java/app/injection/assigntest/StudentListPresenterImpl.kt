/*
 * Fetches one page of a batch's test students for the signed-in user on the io scheduler and hands
 * the result to the view on the ui scheduler. The subscription joins the CompositeDisposable
 * shared through BasePresenter, and each callback checks isViewAttached again because the view can
 * detach while the request runs.
 */
package app.injection.assigntest

import app.constants.AppConstants
import app.data.DelegatingApiService
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

class StudentListPresenterImpl<V : StudentListView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentListPresenter<V> {
    private var loading = false

    override fun loadStudents(batchId: String?, pageNo: Int?) {
        // With no attached view there is nowhere to show progress, so no request starts.
        if (!isViewAttached) {
            return
        }
        view.showLoading()
        loading = true
        compositeDisposable.add(dataManager.getBatchTestStudents(dataManager.userName, batchId, pageNo, AppConstants.TriState.YES.value).
                subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    loading = false
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    // Count and list are each shown only when present; a response with a null
                    // studentsList updates neither, though the spinner is still hidden.
                    it.studentsList?.studentsCount?.let { it1 -> view.showStudentCount(it1) }
                    it.studentsList?.students?.let { it1 -> view.showStudents(it1) }
                }, {
                    loading = false
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoading()
                    // Throwables that are not a RetrofitException reach handleApiError as null,
                    // and no retry Bundle is passed.
                    handleApiError(it as? RetrofitException, null, "API_GET_ONLINE_COURSES")
                }))
    }
}
