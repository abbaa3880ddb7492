/*
 * Shows one student's result for a test. onCreate fills the header from the parcelled test, gives
 * the test to the presenter and asks it for the students' stats; the presenter answers through
 * onStudentsLoaded or onStatsError. Only the first student row of the stats is read, and whether
 * that row has marks decides which of the two cards shows. The presenter is attached before the
 * first call and detached in onDestroy.
 */
package co.valmera.app.ui.student.testdetails

import android.os.Bundle
import android.view.View
import app.test.marks.StudentTestPerformanceView
import app.test.marks.TestMarksPresenter
import app.ui.binding.StudentTestPerformanceBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.tests.stats.BatchStats
import co.valmera.app.ui.base.BaseActivity
import java.util.Locale
import javax.inject.Inject

/**
 * A student's result in one batch test (param_test): the test's header, then the student's marks
 * out of the maximum, rank and the batch's average once the tutor has entered them; the absent
 * card while the student has none.
 */
class StudentTestPerformanceActivity : BaseActivity(), StudentTestPerformanceView {

    @Inject
    lateinit var presenter: TestMarksPresenter<StudentTestPerformanceView>

    private lateinit var binding: StudentTestPerformanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentTestPerformance(this)
        binding = StudentTestPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // Without the test extra onCreate stops here: the toolbar's back still works, but nothing
        // is fetched and both cards keep their layout visibility.
        val test = intent.getParcelableExtra<TestBaseModel>("param_test") ?: return
        presenter.setTestModel(test)
        binding.toolbar.title = test.testName
        binding.itemBatch.tvTestName.text = test.testName
        binding.itemBatch.tvAssigneeName.text = getString(R.string.by_person, test.tutorName)
        // The start time is formatted by the presenter, not by the platform.
        binding.itemBatch.tvTestTime.text = getString(R.string.label_starts_at_xs, presenter.formatDate(test.startTime))
        presenter.fetchTestStudents(true, test.batchTestId, null, true, test.onlineTestType)
    }

    /** The stats of a student's own test hold that student's row only. */
    override fun onStudentsLoaded(batchStats: BatchStats, isReinitializing: Boolean) {
        val marks = batchStats.students?.firstOrNull()
        val scored = marks?.marks
        // The two cards are exclusive: marks present show the result card, while no row or null
        // marks show the empty card.
        binding.cvLastAttemptDone.root.visibility = if (scored != null) View.VISIBLE else View.GONE
        binding.cvEmptyDone.root.visibility = if (scored == null) View.VISIBLE else View.GONE
        if (scored == null) return
        val result = binding.cvLastAttemptDone
        // Formatted to two decimals in the device locale, so 37.5 shows as 37.50, or as 37,50
        // where the locale uses a decimal comma.
        result.tvObtainedMarks.text = String.format(Locale.getDefault(), "%.2f", scored)
        // toInt drops the fraction, so a maximum of 50.5 shows as 50.
        result.tvMaxMarks.text = getString(R.string.slash_with_integer, batchStats.maxMarks.toInt())
        // A rank of 0 or below hides the rank row, though its text is still set on the next line.
        result.llDoneRank.visibility = if (marks.rank > 0) View.VISIBLE else View.GONE
        result.tvObtainedRank.text = marks.rank.toString()
        result.tvAvgGrade.text = String.format(Locale.getDefault(), "%.2f", batchStats.avgMarks)
        // The grade row is hidden for a null or empty grade.
        result.llDoneGrade.visibility = if (marks.grade.isNullOrEmpty()) View.GONE else View.VISIBLE
        result.tvObtainedGrade.text = marks.grade
    }

    override fun onStatsError() = onError(R.string.error_fetching_stats_try_again)

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val PARAM_SHOW_ANALYTICS_TAB = "PARAM_SHOW_ANALYTICS_TAB"

        /**
         * JvmStatic lets Java callers read the key as a static method of the class.
         */
        @JvmStatic
        fun getShowAnalyticsTabKey(): String = PARAM_SHOW_ANALYTICS_TAB
    }
}
