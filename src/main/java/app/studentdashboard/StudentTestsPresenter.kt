package app.studentdashboard

import app.mvp.MvpPresenter

/**
 * Presenter for the student tests screen.
 */
interface StudentTestsPresenter<V : DashboardView> : MvpPresenter<V> {
    /**
     * Loads the test list for the current batch.
     */
    fun fetchTests()
    fun loadBatch(batchCode: String?)
    /**
     * Builds display text for a batch code, which may be null.
     */
    fun formatBatchLabel(batchCode: String?): String

    /** Whether the tests come a page at a time; the dashboard loads them whole. */
    fun isPagingEnabled(): Boolean = false

    /** Whether another page is left to load. */
    fun canLoadMore(): Boolean = false
}
