/*
 * Implements the performance presenter with RxJava. Each fetch returns early when no view is
 * attached and sends no request when a required id is null. Otherwise it runs the call on the io
 * scheduler, delivers on the ui scheduler, and adds the subscription to the shared
 * CompositeDisposable. Results go to the view. Failures go to handleApiError with a Bundle of the
 * call's arguments and a tag. onRetry maps that tag back to its fetch and rebuilds the arguments,
 * so the keys each error handler writes must match the keys onRetry reads.
 */
package app.di.mvp

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import app.constants.DateUtils2
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import javax.inject.Inject

class PerformancePresenterImpl<V : PerformanceView> @Inject constructor(
        dataManager: DelegatingApiService,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), PerformancePresenter<V> {

    /**
     * BasePresenter and PerformancePresenter both supply onRetry, so the qualified super picks the
     * one inherited through PerformancePresenter before the tag is dispatched.
     */
    override fun onRetry(data: Bundle?, tag: String?) {
        super<PerformancePresenter>.onRetry(data, tag)
        when (tag) {
            "API_FETCH_PERFORMANCE_BATCHES_DATA" -> {
                // Bundle.getInt returns 0 for a missing key, so these values are null only when
                // the whole Bundle is null.
                val userId = data?.getInt("EXTRA_USER_ID")
                // The batch and course fetches store their sub-tab id under EXTRA_TAB_CATEGORY_ID,
                // matching the key their error handlers write.
                val subTabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                fetchBatchProgress(userId, subTabCategoryId)
            }
            "API_FETCH_PERFORMANCE_COURSE_DATA" -> {
                val userId = data?.getInt("EXTRA_USER_ID")
                val subTabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                fetchCoursesTab(userId, subTabCategoryId)
            }
            "API_FETCH_PERFORMANCE_TABS" -> {
                val userId = data?.getInt("EXTRA_USER_ID")
                val tabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                val subTabCategoryId = data?.getInt("EXTRA_SUB_TAB_CATEGORY_ID")
                fetchPerformanceTabs(userId, tabCategoryId, subTabCategoryId)
            }
            "FETCH_PERFORMANCE_FILTER_BATCH_DETAIL" -> {
                val userId = data?.getInt("EXTRA_USER_ID")
                val tabCategoryId = data?.getInt("EXTRA_TAB_CATEGORY_ID")
                val subTabCategoryId = data?.getInt("EXTRA_SUB_TAB_CATEGORY_ID")
                // A bundle without these keys gives null sets, because the target types are
                // nullable.
                val batchList = data?.getSerializable("EXTRA_BATCHES_ID") as HashSet<Int>?
                val courseList = data?.getSerializable("EXTRA_COURSES_ID") as HashSet<Int>?
                val start_date = data?.getString("EXTRA_STARTTIME_ID")
                val end_date = data?.getString("EXTRA_ENDTIME_ID")
                val testType = data?.getSerializable("EXTRA_TESTTYPE_ID") as HashSet<Int>?
                fetchFilteredPerformance(userId, tabCategoryId, subTabCategoryId, batchList,
                        courseList, start_date, end_date, testType)
            }
        }
    }

    override fun fetchCoursesTab(userId: Int?, subTabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        view.showLoading()
        if (userId != null && subTabCategoryId != null) {
            // Shows the loading state first, but the request is only made when both ids are
            // present.
            compositeDisposable.add(dataManager.getProfileCourseTabs(dataManager.getUserName(), userId, subTabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        // Courses reach the view only when data, responseData and courses are all
                        // non-null. Otherwise the view just stops refreshing.
                        it.data?.responseData?.courses?.let { courses ->
                            view.showCourses(courses)
                        }
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        val bundle = Bundle()
                        // Both ids were checked non-null before subscribing, so these assertions
                        // hold inside the callback.
                        bundle.putInt("EXTRA_USER_ID", userId!!)
                        bundle.putInt("EXTRA_TAB_CATEGORY_ID", subTabCategoryId!!)
                        // Errors that are not RetrofitException reach handleApiError as null.
                        handleApiError(it as? RetrofitException, bundle, "API_FETCH_PERFORMANCE_COURSE_DATA")
                    }))
        }
    }

    /**
     * Unlike the other fetches, this one does not call showLoading.
     */
    override fun fetchPerformanceTabs(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        if (userId != null && tabCategoryId != null && subTabCategoryId != null) {
            compositeDisposable.add(dataManager.getPerformanceTab(dataManager.getUserName(),
                    userId, tabCategoryId, subTabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        // A non-empty performanceData goes to showPerformance, and a size of 0
                        // goes to showEmptyState.
                        if (it.data.performanceData?.size!! > 0) {
                            view.showPerformance(it)
                        } else {
                            view.showEmptyState()
                        }
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        // Only a RetrofitException whose status is not 406 is handed on for error
                        // handling and retry. A 406 or any other error type only stops the
                        // refreshing.
                        if (it is RetrofitException) {
                            if (it.statusCode != 406) {
                                val bundle = Bundle()
                                bundle.putInt("EXTRA_USER_ID", userId!!)
                                bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId!!)
                                bundle.putInt("EXTRA_SUB_TAB_CATEGORY_ID", subTabCategoryId)
                                handleApiError(it, bundle, "API_FETCH_PERFORMANCE_TABS")
                            }
                        }
                    }))
        }
    }

    override fun fetchBatchProgress(userId: Int?, subTabCategoryId: Int?) {
        if (!isViewAttached) {
            return
        }
        if (userId != null && subTabCategoryId != null) {
            // The loading state is shown only when a request will actually be made.
            view.showLoading()
            compositeDisposable.add(dataManager.getBatchProgressTabs(dataManager.getUserName(), userId, subTabCategoryId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        // Null entries are dropped and the rest are copied into a new ArrayList
                        // for the view.
                        view.showBatchProgress(ArrayList(it.data.responseData.filterNotNull()))
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        val bundle = Bundle()
                        bundle.putInt("EXTRA_USER_ID", userId!!)
                        bundle.putInt("EXTRA_TAB_CATEGORY_ID", subTabCategoryId!!)
                        handleApiError(it as? RetrofitException, bundle, "API_FETCH_PERFORMANCE_BATCHES_DATA")
                    }))
        }
    }

    override fun showBatchList(model: List<BatchProgressModel>) {
        // Each batch becomes a bottom sheet entry with its name, no second value, and its id. A
        // batch with a null batchId gets id 0.
        val myFilterDTOs = model.map { batch ->
            MyBottomSheetDTO(batch.name, null, batch.batchId ?: 0)
        }
        view.showBatchFilter(myFilterDTOs)
    }

    override fun fetchFilteredPerformance(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?,
                                          batchList: HashSet<Int>?, courseList: HashSet<Int>?,
                                          start_date: String?, end_date: String?,
                                          testType: HashSet<Int>?) {
        if (!isViewAttached) {
            return
        }
        if (userId != null && tabCategoryId != null && subTabCategoryId != null) {
            // Each id set is turned into a single request argument by DateUtils2.joinIds. The
            // dates are passed through as given.
            compositeDisposable.add(dataManager.getPerformanceTabFull(dataManager.getUserName(),
                    userId, tabCategoryId, subTabCategoryId,
                    DateUtils2.joinIds(batchList), DateUtils2.joinIds(courseList),
                    start_date, end_date, DateUtils2.joinIds(testType))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        // Unlike fetchPerformanceTabs, the response goes to showPerformance
                        // without an empty check.
                        view.showPerformance(it)
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideRefreshing()
                        if (it is RetrofitException) {
                            if (it.statusCode != 406) {
                                val bundle = Bundle()
                                bundle.putInt("EXTRA_USER_ID", userId!!)
                                bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId!!)
                                bundle.putInt("EXTRA_SUB_TAB_CATEGORY_ID", subTabCategoryId)
                                // Null sets and dates are stored as null and come back as null in
                                // onRetry, so a retry repeats the same filter.
                                bundle.putSerializable("EXTRA_BATCHES_ID", batchList)
                                bundle.putSerializable("EXTRA_COURSES_ID", courseList)
                                bundle.putString("EXTRA_STARTTIME_ID", start_date)
                                bundle.putString("EXTRA_ENDTIME_ID", end_date)
                                bundle.putSerializable("EXTRA_TESTTYPE_ID", testType)
                                handleApiError(it, bundle, "FETCH_PERFORMANCE_FILTER_BATCH_DETAIL")
                            }
                        }
                    }))
        }
    }
}
