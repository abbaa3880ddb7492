/*
 * Presenter contract for loading statistics for one course content test.
 */
package ui.teststats

import app.mvp.MvpPresenter
import app.mvp.MvpView

interface TestStatsPresenter<V : MvpView> : MvpPresenter<V> {
    fun loadTestStats(courseId: Int, batchTestId: String, contentId: Int)
}
