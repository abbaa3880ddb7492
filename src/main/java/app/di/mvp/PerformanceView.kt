package app.di.mvp

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.course.CourseModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO

/**
 * Callbacks the performance presenter uses to show results on screen.
 */
interface PerformanceView : MvpView {
    fun showBatchFilter(batchList: List<MyBottomSheetDTO>)
    /**
     * Called only when the response has a non-null course list.
     */
    fun showCourses(courses: ArrayList<CourseModel>)
    fun showPerformance(testList: PerformanceResponseModel)
    fun showBatchProgress(performanceData: ArrayList<BatchProgressModel>)
    /**
     * Called only by the unfiltered tabs request when it returns no performance data.
     */
    override fun showEmptyState()
    /** Stops the pull-to-refresh spinner once a request ends. */
    fun hideRefreshing()
    /** Shows the list in place of the empty state. */
    fun showContent()
}
