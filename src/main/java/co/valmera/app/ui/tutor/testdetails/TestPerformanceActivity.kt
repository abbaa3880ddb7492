package co.valmera.app.ui.tutor.testdetails

import android.app.Activity
import android.os.Bundle
import app.test.marks.TestMarksFragment
import app.testdetails.TestMarksView
import app.testdetails.TestPerformanceView
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.data.model.tests.stats.StudentMarks
import co.valmera.app.ui.base.BaseActivity
import java.util.ArrayList
import java.util.HashSet
import javax.inject.Inject

/**
 * A batch test's marks (param_test): the marks form, whose sections and marks the presenter
 * saves. A change saved here marks this screen's result OK.
 */
class TestPerformanceActivity : BaseActivity(), TestPerformanceView, TestMarksFragment.TestMarksListener {

    @Inject
    lateinit var presenter: TestMarksView<TestPerformanceView>

    private var test: TestBaseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectTestPerformance(this)
        setContentView(R.layout.activity_test_performance)
        presenter.attachView(this)
        test = intent.getParcelableExtra("param_test")
        if (supportFragmentManager.findFragmentById(R.id.test_performance_container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.test_performance_container,
                TestMarksFragment.newInstance(test, null)).commit()
        }
    }

    override fun uploadMarks(batchTestId: Int, TestSections: ArrayList<TestSections>?, maxMarks: Int) {
        presenter.showSections(batchTestId, TestSections, maxMarks, test)
    }

    override fun saveAttendance(batchTestId: Int, maxMarks: Int, studentMarks: ArrayList<StudentMarks>, isChecked: Boolean, checkedPositions: HashSet<Int>) {
        presenter.showStudentMarks(batchTestId, maxMarks, studentMarks, isChecked, checkedPositions, test?.onlineTestType ?: -1)
    }

    override fun isActive(): Boolean = !isFinishing

    override fun showBatchStats(batchStat: BatchStats?) {}

    override fun showEditSuccess(sendSms: Boolean) {
        setResult(Activity.RESULT_OK)
    }

    override fun finishEditing() {
        setResult(Activity.RESULT_OK)
    }

    override fun showStatsLoadError() {}

    override fun showSubmitSuccess() {
        setResult(Activity.RESULT_OK)
    }

    override fun showTestDeleted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
