package co.valmera.app.ui.student.cms.instructions

import android.os.Bundle
import app.ui.binding.InstructionsBinding
import co.valmera.app.data.model.cms.test.TestInstructions
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable
import testinstructions.TestInstructionsMvpPresenter
import testinstructions.TestInstructionsMvpView
import testinstructions.TestInstructionsPresenter

/**
 * Shows the instructions of a native test. Callers pass the test id (PARAM_TEST_ID) and the CMS
 * access token (PARAM_CMS_ACT); either may be null.
 */
class InstructionsActivity : BaseActivity(), TestInstructionsMvpView {

    private lateinit var binding: InstructionsBinding
    private lateinit var presenter: TestInstructionsMvpPresenter<TestInstructionsMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectBaseHelper(this)
        presenter = TestInstructionsPresenter(dataManager, schedulerProvider, CompositeDisposable())
        presenter.attachView(this)
        presenter.fetchTestInstructions(
            intent.getStringExtra(PARAM_CMS_ACT),
            intent.getStringExtra(PARAM_TEST_ID)
        )
    }

    override fun showTestInstructions(testInstructions: TestInstructions?) {
        binding.llInstructions.visibility = android.view.View.VISIBLE
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PARAM_TEST_ID = "PARAM_TEST_ID"
        const val PARAM_CMS_ACT = "PARAM_CMS_ACT"
    }
}
