/*
 * Builds its own presenter from the activity's data manager and scheduler provider instead of
 * injecting one. It attaches the presenter and requests the instructions with the CMS token and
 * test id from the intent. The presenter answers through showTestInstructions, which reveals the
 * instructions panel and fills it.
 */
package co.valmera.app.ui.student.cms.instructions

import android.os.Bundle
import app.ui.binding.InstructionsBinding
import co.edvin.yaakj.R
import co.valmera.app.data.model.cms.test.TestInstructions
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import testinstructions.SectionAdapter
import testinstructions.TestInstructionsMvpPresenter
import testinstructions.TestInstructionsMvpView
import testinstructions.TestInstructionsPresenter

/**
 * Shows the instructions of a native test: its name, duration, number of questions, the
 * instructions' text and its sections. Callers pass the test id (PARAM_TEST_ID, a number from
 * course content, text from the timetable) and the CMS access token (PARAM_CMS_ACT); either may
 * be null.
 */
class InstructionsActivity : BaseActivity(), TestInstructionsMvpView {

    private lateinit var binding: InstructionsBinding
    private lateinit var presenter: TestInstructionsMvpPresenter<TestInstructionsMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectBaseHelper(this)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The presenter is created after injectBaseHelper, so the fields it is built from are read
        // after injection.
        presenter = TestInstructionsPresenter(dataManager, schedulerProvider, CompositeDisposable())
        presenter.attachView(this)
        // The id is read untyped and turned into text, so an int 42 and a string "42" both reach
        // the presenter as "42". A missing id or token is passed as null.
        presenter.fetchTestInstructions(
            intent.getStringExtra(PARAM_CMS_ACT),
            intent.extras?.get(PARAM_TEST_ID)?.toString()
        )
    }

    override fun showTestInstructions(testInstructions: TestInstructions?) {
        // The panel is revealed even for a null result, which leaves it showing its default texts.
        binding.llInstructions.visibility = android.view.View.VISIBLE
        if (testInstructions == null) return
        binding.toolbar.title = testInstructions.name
        binding.tvTestName.text = testInstructions.name
        binding.tvTestDuration.text = getString(R.string.minutes, testInstructions.duration)
        binding.tvNumQues.text = getString(R.string.label_x_questions, testInstructions.numberOfQuestions)
        binding.tvInstructions.text = testInstructions.instructions
        binding.rvSections.adapter = SectionAdapter(this, testInstructions.sections ?: ArrayList(), false)
    }

    override fun onDestroy() {
        // The guard is needed because reading an unassigned lateinit presenter throws, which would
        // happen if onCreate ended before creating it.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TEST_ID = "PARAM_TEST_ID"
        const val PARAM_CMS_ACT = "PARAM_CMS_ACT"
    }
}
