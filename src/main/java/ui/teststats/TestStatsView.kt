/*
 * View that receives loaded student test statistics for display.
 */
package ui.teststats

import app.mvp.MvpView
import co.valmera.app.data.model.tests.student.StudentTestStatsv2

interface TestStatsView : MvpView {
    fun showTestStats(data: StudentTestStatsv2)
}
