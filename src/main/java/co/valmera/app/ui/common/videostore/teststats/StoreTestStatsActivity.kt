/*
 * Shows a student's result for one test and offers another attempt. onCreate reads every setting
 * from intent extras and sets up the header, the attempts row and the buttons. It also hides the
 * stats card and asks the presenter for stats by course, batch-test and content id. showTestStats
 * then fills either that card or, for a subjective test, the separate rank card. A new attempt
 * sets RESULT_OK before opening the test, so the caller receives it when this screen later
 * finishes.
 */
package co.valmera.app.ui.common.videostore.teststats

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.constants.AppConstants
import app.constants.DateUtils2
import app.ui.binding.StoreTestStatsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.tests.student.StudentTestStatsv2
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.leaderboard.LeaderboardActivity
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity
import java.util.Locale
import javax.inject.Inject
import ui.teststats.TestStatsPresenter
import ui.teststats.TestStatsView

/**
 * A student's stats in a test of a course's content (PARAM_COURSE_ID, PARAM_BATCH_TEST_ID,
 * PARAM_CONTENT_ID): their marks out of the maximum, rank, grade and time taken, beside the
 * average of all who took it, and the attempts they have left (PARAM_NO_OF_ATTEMPTS). A subjective
 * test (IS_SUBJECTIVE_TEST) shows them on its rank card instead, whose leaderboard ranks all who
 * took it. "Attempt again" (while attempts are left, or unlimited) opens the test as course content
 * does: a native one (PARAM_IS_TEST_NATIVE) its instructions with its CMS token (PARAM_CMS_ACT),
 * any other its page (PARAM_CMS_URL), which "View solution" opens too; it hands RESULT_OK back.
 */
class StoreTestStatsActivity : BaseActivity(), TestStatsView {

    @Inject
    lateinit var presenter: TestStatsPresenter<TestStatsView>

    private lateinit var binding: StoreTestStatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that presenter exists when attachView is called below.
        getActivityComponent().injectStoreTestStats(this)
        binding = StoreTestStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.title = intent.getStringExtra("PARAM_TEST_NAME")
        binding.tvOcTestName.text = intent.getStringExtra("PARAM_TEST_NAME")
        // -1, the default for a missing extra, means unlimited: the attempts row is hidden and the
        // attempt button stays. Example: 2 shows the plural for two attempts plus the button; 0
        // shows zero attempts and hides the button.
        val attemptsLeft = intent.getIntExtra("PARAM_NO_OF_ATTEMPTS", -1)
        binding.llAttemptsLeft.visibility = if (attemptsLeft >= 0) View.VISIBLE else View.GONE
        if (attemptsLeft >= 0) binding.tvReattemptsLeft.text =
            resources.getQuantityString(R.plurals.x_attempts_remaining, attemptsLeft, attemptsLeft)
        // Hidden until showTestStats fills it, and never shown for a subjective test.
        binding.cardView.visibility = View.GONE
        binding.btOcAttempt.visibility = if (attemptsLeft != 0) View.VISIBLE else View.GONE
        binding.btOcAttempt.setOnClickListener { reattempt() }
        val testUrl = intent.getStringExtra("PARAM_CMS_URL")
        // The solution button appears only with a non-empty CMS URL, the same URL a non-native
        // attempt opens.
        binding.btnViewSol.visibility = if (testUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnViewSol.setOnClickListener {
            startActivity(Intent(this, CMSWebviewActivity::class.java).putExtra("PARAM_CMS_URL", testUrl))
        }
        presenter.loadTestStats(
            intent.getIntExtra("PARAM_COURSE_ID", -1),
            intent.extras?.get("PARAM_BATCH_TEST_ID").toString(),
            intent.getIntExtra("PARAM_CONTENT_ID", -1)
        )
    }

    override fun showTestStats(data: StudentTestStatsv2) {
        if (intent.getBooleanExtra("IS_SUBJECTIVE_TEST", false)) {
            showSubjectiveResult(data)
            return
        }
        binding.cardView.visibility = View.VISIBLE
        // Scored marks of null show the n_a string rather than 0.00; e.g. 37.5 shows as 37.50 in
        // the default locale's format.
        binding.tvScoredMarks.text = data.scoredMarks?.let { String.format(Locale.getDefault(), "%.2f", it) } ?: getString(R.string.n_a)
        // The leading space and slash make the maximum read as a denominator after the score, e.g.
        // 37.50 /50.00.
        binding.tvMaxMarks.text = String.format(Locale.getDefault(), " /%.2f", data.maxMarks)
        // A rank of zero or less hides the rank row, though its text is still set.
        binding.llYourRankFirst.visibility = if (data.rank > 0) View.VISIBLE else View.GONE
        binding.tvObtainedRank.text = data.rank.toString()
        binding.tvObtainedGrade.text = data.grade ?: getString(R.string.n_a)
        binding.tvTimeTaken.text = DateUtils2.formatDuration(data.timeTaken)
        binding.tvAverageMarks.text = String.format(Locale.getDefault(), "%.2f", data.avgMarks)
        binding.tvAverageMaxMarks.text = String.format(Locale.getDefault(), " /%.2f", data.maxMarks)
        binding.tvAvgTimeTaken.text = DateUtils2.formatDuration(data.avgTimeTaken)
    }

    private fun showSubjectiveResult(data: StudentTestStatsv2) = with(binding.subjectiveTestPostEval) {
        // The main stats card stays hidden on this path, and the rank is shown even when it is
        // zero.
        root.visibility = View.VISIBLE
        tvScoreValue.text = data.scoredMarks?.let { String.format(Locale.getDefault(), "%.2f", it) } ?: getString(R.string.n_a)
        tvScoreMaxValue.text = String.format(Locale.getDefault(), " /%.2f", data.maxMarks)
        tvYourRankValue.text = data.rank.toString()
        tvYourGradeValue.text = data.grade ?: getString(R.string.n_a)
        leaderBoardButton.setOnClickListener {
            // The leaderboard gets the same course and content ids as the stats request, or -1
            // when they are missing.
            startActivity(Intent(this@StoreTestStatsActivity, LeaderboardActivity::class.java)
                .putExtra("PARAM_COURSE_ID", intent.getIntExtra("PARAM_COURSE_ID", -1))
                .putExtra("PARAM_CONTENT_ID", intent.getIntExtra("PARAM_CONTENT_ID", -1)))
        }
    }

    private fun reattempt() {
        setResult(Activity.RESULT_OK)
        startActivity(
            if (intent.extras?.get("PARAM_IS_TEST_NATIVE") == AppConstants.TriState.YES.value)
                Intent(this, InstructionsActivity::class.java)
                    .putExtra("PARAM_TEST_ID", intent.getIntExtra("PARAM_BATCH_TEST_ID", -1))
                    .putExtra("PARAM_CMS_ACT", intent.getStringExtra("PARAM_CMS_ACT"))
            else Intent(this, CMSWebviewActivity::class.java)
                .putExtra("PARAM_CMS_URL", intent.getStringExtra("PARAM_CMS_URL"))
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
