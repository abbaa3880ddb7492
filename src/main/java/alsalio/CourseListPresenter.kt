/*
 * Loads a user's course list for one tab and reports the outcome to the attached CourseListView.
 * fetchCourses shows progress, runs the request on the io scheduler, delivers the result on the ui
 * scheduler and adds the subscription to the shared CompositeDisposable. A non-empty result goes
 * to showCourses, while an empty result or an error goes to showEmptyState.
 */
package alsalio

import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CourseListPresenter<V : CourseListView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    companion object

    fun fetchCourses(userId: Int?,tabCategory:Int?) {
        if (!isViewAttached) {
            return
        }
        mvpView.showProgress()
        // A null userId or tabCategory is sent as -1.
        compositeDisposable.add(dataManager.getProfileCourseTabs(dataManager.userName,userId?:-1,tabCategory?:-1).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(Consumer<CoursesTabResponse> {
            // The view may detach while the request runs, so each callback checks again before
            // touching it.
            if (!isViewAttached) return@Consumer
            mvpView.hideProgress()
            if (it.data?.responseData?.courses!!.size > 0) {
                mvpView.showCourses(it.data?.responseData)
            } else {
                mvpView.showEmptyState()
            }
        }, Consumer<Throwable> {
            if (!isViewAttached) return@Consumer
            mvpView.hideProgress()
            mvpView.showEmptyState()
        }))
    }

    /** True when the list shows another user's courses, as a tutor sees them on a student's profile. */
    fun isUserSpecific(): Boolean = isTutor()
}
