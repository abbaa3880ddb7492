/*
 * Declares what the performance screen's presenter can do. It loads batch progress, course tabs
 * and performance tabs for a user and a category, runs a filtered performance fetch that takes
 * batch, course and test-type id sets plus a date range, and turns batches into filter entries.
 */
package app.di.mvp

import app.mvp.MvpPresenter
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel

interface PerformancePresenter<V : PerformanceView> : MvpPresenter<V> {
    fun fetchBatchProgress(userId: Int?, subTabCategoryId: Int?)
    fun fetchCoursesTab(userId: Int?, subTabCategoryId: Int?)
    fun fetchPerformanceTabs(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?)
    fun showBatchList(model: List<BatchProgressModel>)
    fun fetchFilteredPerformance(userId: Int?, tabCategoryId: Int?, subTabCategoryId: Int?,
                                  batchList: HashSet<Int>?, courseList: HashSet<Int>?,
                                  start_date: String?, end_date: String?,
                                  testType: HashSet<Int>?)
}
