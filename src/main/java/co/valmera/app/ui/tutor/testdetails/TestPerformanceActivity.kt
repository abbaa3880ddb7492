/*
 * Shows a batch test's results by swapping two fragments in one container. Stats come first,
 * unless an offline test has no appeared students and the user may edit, in which case the marks
 * form opens straight away. The presenter loads the stats and saves sections and marks, answering
 * through the view callbacks below. Every save path funnels into onMarksSaved, which reloads the
 * stats. The presenter is attached in onCreate and detached in onDestroy.
 */
package co.valmera.app.ui.tutor.testdetails

import android.app.Activity
import android.os.Bundle
import app.constants.AppConstants
import app.payment.di.isYes
import app.test.marks.TestMarksFragment
import app.test.stats.TestStatsFragment
import app.testdetails.TestMarksView
import app.testdetails.TestPerformanceView
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchCoownerSettings
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.model.tests.stats.StudentMarks
import co.valmera.app.ui.base.BaseActivity
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject

/**
 * A batch test's results (param_test): its stats once loaded, and the marks form that edits them,
 * whose sections and marks the presenter saves. A saved change reloads the stats and marks this
 * screen's result OK.
 */
class TestPerformanceActivity : BaseActivity(), TestPerformanceView, TestStatsFragment.TestStatsListener,
    TestMarksFragment.TestMarksListener {

    @Inject
    lateinit var presenter: TestMarksView<TestPerformanceView>

    private var test: TestBaseModel? = null
    private var batchStats: BatchStats? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must be injected before attachView uses it, and the test must be read
        // before loadStats, which does nothing while test is null.
        getActivityComponent().injectTestPerformance(this)
        setContentView(R.layout.activity_test_performance)
        presenter.attachView(this)
        test = intent.getParcelableExtra("param_test")
        loadStats()
    }

    private fun loadStats() {
        test?.let { presenter.showMessage(it.batchTestId, null, false, it.onlineTestType) }
    }

    override fun showBatchStats(batchStat: BatchStats?) {
        batchStats = batchStat
        // Nobody has marks yet: a class test opens on its marks form (max marks first, then each
        // student's marks) for those who may edit them.
        if (batchStat != null && batchStat.appearedStudents == 0 && test?.testType == AppConstants.TestMode.Offline.value && isFaculty()) {
            openEditMarks()
            return
        }
        // The last argument is true only for an online test; batchStat may be null here and is
        // passed on as is.
        supportFragmentManager.beginTransaction().replace(R.id.test_performance_container,
            TestStatsFragment.newInstance(batchStat, test, test?.testType == AppConstants.TestMode.Online.value)).commit()
    }

    override fun getBatchStats(): BatchStats? = batchStats

    /**
     * Defaults to true when no co-owner settings, or no test permission, came with the intent.
     */
    override fun isFaculty(): Boolean =
        intent.getParcelableExtra<BatchCoownerSettings>("param_coowner_settings")?.testPermission?.isYes() ?: true

    /**
     * Editing is offered only after a stats load has stored non-null stats.
     */
    override fun canAccessEdit(): Boolean = batchStats != null

    override fun openEditMarks() {
        supportFragmentManager.beginTransaction().replace(R.id.test_performance_container,
            TestMarksFragment.newInstance(test, batchStats)).commit()
    }

    override fun uploadMarks(batchTestId: Int, TestSections: ArrayList<TestSections>?, maxMarks: Int) {
        presenter.showSections(batchTestId, TestSections, maxMarks, test)
    }

    override fun saveAttendance(batchTestId: Int, maxMarks: Int, studentMarks: ArrayList<StudentMarks>, isChecked: Boolean, checkedPositions: HashSet<Int>) {
        // Falls back to -1 as the online test type when no test was passed.
        presenter.showStudentMarks(batchTestId, maxMarks, studentMarks, isChecked, checkedPositions, test?.onlineTestType ?: -1)
    }

    override fun isActive(): Boolean = !isFinishing

    override fun showEditSuccess(sendSms: Boolean) = onMarksSaved()

    override fun finishEditing() = onMarksSaved()

    override fun showSubmitSuccess() = onMarksSaved()

    /**
     * A reload may lead straight back to the marks form if the reloaded stats still show no
     * appeared students.
     */
    private fun onMarksSaved() {
        setResult(Activity.RESULT_OK)
        loadStats()
    }

    override fun showStatsLoadError() = onError(R.string.error_fetching_stats_try_again)

    override fun showTestDeleted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, mirroring the attach in onCreate.
        presenter.detachView()
        super.onDestroy()
    }
}
