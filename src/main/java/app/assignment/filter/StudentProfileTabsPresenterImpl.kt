/*
 * Loads student profile data (filtered assignments, assignment tabs, courses and batches) through
 * dataManager and pushes the results to the attached view. Each fetch returns early when an id is
 * null or no view is attached, shows loading, runs the request on the io scheduler, delivers on
 * the ui scheduler and registers the subscription in compositeDisposable. On success it hides
 * loading and shows the data or the empty state; on a RetrofitException whose status is not 406 it
 * stores its arguments in a Bundle under a tag for handleRetrofitError, and onRetry reads that tag
 * back to repeat the same fetch.
 */
package app.assignment.filter

import android.os.Bundle

import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import app.data.DelegatingApiService
import app.constants.DateUtils2

import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

import javax.inject.Inject

class StudentProfileTabsPresenterImpl<V : StudentProfileTabsView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    StudentProfileTabsPresenter<V> {


    override fun fetchFilteredAssignments(
        userId: Int?,
        tabCategoryId: Int?,
        batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>
    ) {

        // Returns before showLoading, so a null id or a detached view shows no spinner and sends
        // no request.
        if (userId == null || tabCategoryId == null || !isViewAttached()) {
            return
        }

        view.showLoading()

        // The three id sets go through DateUtils2.joinIds before sending; startTime and endTime
        // pass through unchanged and may be null.
        compositeDisposable.add(
            dataManager.getAssignmentTabs(
                dataManager.userName,
                userId,
                tabCategoryId,
                DateUtils2.joinIds(batchesId),
                DateUtils2.joinIds(coursesId),
                startTime,
                endTime,
                DateUtils2.joinIds(testType)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Logs the raw count, nulls included, to standard output.
                    println(" fetch assignment data: ${it.data.responseData.size}")

                    // The view can detach while the request runs, so results are dropped unless it
                    // is still attached.
                    if (!isViewAttached()) {
                    } else {
                        view.hideLoading()
                        // The size test runs on the raw list, so a response holding only nulls
                        // still reaches showAssignments, with an empty list after filterNotNull.
                        if (it.data.responseData.size > 0) {
                            view.showAssignments(ArrayList(it.data.responseData.filterNotNull()))
                        } else {
                            view.showEmptyState()
                        }
                    }
                }, { error: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    println(" error has been thrown")

                    view.hideLoading()
                    // Errors that are not RetrofitException, and those with status 406, end with
                    // loading hidden and nothing else.
                    if (error is RetrofitException) {
                        if (error.statusCode != 406) {
                            // The bundle keeps every argument so the retry can rebuild the same
                            // request; the id sets are stored as Serializable.
                            val bundle = Bundle()
                            // userId and tabCategoryId are smart-cast to Int by the early null
                            // check, which putInt needs.
                            bundle.putInt(EXTRA_USER_ID, userId)
                            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                            bundle.putSerializable(EXTRA_BATCHES_ID, batchesId)
                            bundle.putSerializable(EXTRA_COURSES_ID, coursesId)
                            bundle.putString(EXTRA_STARTTIME_ID, startTime)
                            bundle.putString(EXTRA_ENDTIME_ID, endTime)
                            bundle.putSerializable(EXTRA_TESTTYPE_ID, testType)
                            // Tagged FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL, which onRetry matches to
                            // send this request again.
                            handleRetrofitError(
                                error,
                                bundle,
                                FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL
                            )
                        }
                    }
                })

        )
    }

    override fun fetchAssignmentTabs(
        userId: Int?,
        tabCategoryId: Int?,
    ) {

        // Checks the view before the ids; either check failing returns with no loading shown.
        if (!isViewAttached()) return

        if (userId == null || tabCategoryId == null) return

        view.showLoading()

        compositeDisposable.add(
            dataManager.getAssignmentTabsV2(
                dataManager.userName,
                userId,
                tabCategoryId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached()) {
                    } else {
                        view.hideLoading()
                        // All fetches share showEmptyState, so the view cannot tell from that call
                        // which load came back empty.
                        if (it.data.responseData.size > 0) {
                            // Null entries are dropped and the rest copied into a new ArrayList,
                            // the type showAssignmentTabs takes.
                            view.showAssignmentTabs(ArrayList(it.data.responseData.filterNotNull()))
                        } else {
                            view.showEmptyState()
                        }
                    }
                }, { error: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    view.hideLoading()
                    if (error is RetrofitException) {
                        if (error.statusCode != 406) {
                            val bundle = Bundle()
                            bundle.putInt(EXTRA_USER_ID, userId)
                            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                            handleRetrofitError(error, bundle, API_FETCH_ASSIGNMENT_TABS)
                        }
                    }
                })
        )
    }

    /**
     * Dispatches on the tag that the failed fetch gave handleRetrofitError; a tag with no branch
     * only runs the supertype handler.
     */
    override fun onRetry(
        bundle: Bundle?,
        apiType: String?
    ) {

        // The qualifier chooses the onRetry inherited through StudentProfileTabsPresenter, and it
        // runs before any fetch is repeated.
        super<StudentProfileTabsPresenter>.onRetry(bundle, apiType)

        when (apiType) {
            FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL -> {
                fetchFilteredAssignments(
                    bundle?.getInt(EXTRA_USER_ID),
                    bundle?.getInt(EXTRA_TAB_CATEGORY_ID),
                    bundle?.getSerializable(EXTRA_BATCHES_ID) as HashSet<Int>,
                    bundle?.getSerializable(EXTRA_COURSES_ID) as HashSet<Int>,
                    bundle.getString(EXTRA_STARTTIME_ID),
                    bundle.getString(EXTRA_ENDTIME_ID),
                    bundle.getSerializable(EXTRA_TESTTYPE_ID) as HashSet<Int>
                )
            }

            API_FETCH_COURSE_DATA -> {
                // A null bundle gives null ids, so fetchCourses returns at once; a bundle missing
                // a key gives 0 from getInt and the request is sent with 0.
                fetchCourses(
                    bundle?.getInt(EXTRA_USER_ID),
                    bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                )
            }

            API_FETCH_ASSIGNMENT_TABS -> {
                fetchAssignmentTabs(
                    bundle?.getInt(EXTRA_USER_ID),
                    bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                )
            }

            API_FETCH_BATCHES_DATA -> {
                fetchBatches(
                    bundle?.getInt(EXTRA_USER_ID),
                    bundle?.getInt(EXTRA_TAB_CATEGORY_ID)
                )
            }

        }

    }

    /**
     * Same flow as fetchAssignmentTabs, checking the view first and then both ids.
     */
    override fun fetchCourses(userId: Int?, tabCategoryId: Int?) {

        if (!isViewAttached()) return

        if (userId == null || tabCategoryId == null) return

        view.showLoading()

        // Calls getProfileCourseTabs and feeds showCourses, and its errors retry under
        // API_FETCH_COURSE_DATA, which runs fetchCourses again.
        compositeDisposable.add(
            dataManager.getProfileCourseTabs(
                dataManager.userName,
                userId,
                tabCategoryId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached()) {
                    } else {
                        view.hideLoading()
                        // The result counts as non-empty only when the courses list has at least
                        // one entry; zero courses go to showEmptyState.
                        if (it.data?.responseData?.courses?.size!! > 0) {
                            view.showCourses(it.data?.responseData!!.courses)
                        } else {
                            view.showEmptyState()
                        }
                    }
                }, { error: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    view.hideLoading()
                    if (error is RetrofitException) {
                        if (error.statusCode != 406) {
                            val bundle = Bundle()
                            bundle.putInt(EXTRA_USER_ID, userId)
                            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                            handleRetrofitError(error, bundle, API_FETCH_COURSE_DATA)
                        }
                    }
                })
        )
    }

    override fun fetchBatches(userId: Int?, tabCategoryId: Int?) {

        if (!isViewAttached()) return

        if (userId == null || tabCategoryId == null) return

        view.showLoading()

        // Calls getBatchProgressTabs and feeds showBatches, with no empty-state branch. Its errors
        // retry under API_FETCH_BATCHES_DATA, which runs fetchBatches again.
        compositeDisposable.add(
            dataManager.getBatchProgressTabs(
                dataManager.userName,
                userId,
                tabCategoryId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached()) {
                    } else {
                        view.hideLoading()
                        view.showBatches(ArrayList(it.data.responseData.filterNotNull()))
                    }
                }, { error: Throwable ->
                    if (!isViewAttached()) return@subscribe
                    view.hideLoading()
                    if (error is RetrofitException) {
                        if (error.statusCode != 406) {
                            val bundle = Bundle()
                            bundle.putInt(EXTRA_USER_ID, userId)
                            bundle.putInt(EXTRA_TAB_CATEGORY_ID, tabCategoryId)
                            handleRetrofitError(error, bundle, API_FETCH_BATCHES_DATA)
                        }
                    }
                })
        )
    }

    /**
     * Bundle keys for the retry arguments, and the tags that pair each fetch with its branch in
     * onRetry; a tag must match between the error handler and onRetry, or the retry only runs the
     * supertype handler.
     */
    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_TAB_CATEGORY_ID = "EXTRA_TAB_CATEGORY_ID"
        private const val EXTRA_BATCHES_ID = "EXTRA_BATCHES_ID"
        private const val EXTRA_COURSES_ID = "EXTRA_COURSES_ID"
        private const val EXTRA_STARTTIME_ID = "EXTRA_STARTTIME_ID"
        private const val EXTRA_ENDTIME_ID = "EXTRA_ENDTIME_ID"
        private const val EXTRA_TESTTYPE_ID = "EXTRA_TESTTYPE_ID"

        private const val FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL = "FETCH_ASSIGNMENT_FILTER_BATCH_DETAIL"
        private const val API_FETCH_COURSE_DATA = "API_FETCH_COURSE_DATA"
        private const val API_FETCH_ASSIGNMENT_TABS = "API_FETCH_ASSIGNMENT_TABS"
        private const val API_FETCH_BATCHES_DATA = "API_FETCH_BATCHES_DATA"
    }

}
