package co.valmera.app.ui.tutor.createtest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import apiprovider.AssignTestFragment
import app.mvp.Status
import app.tests.assign.TestAssignViewModel
import co.edvin.yaakj.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.base.BaseActivity

/**
 * Creates a test of the batch in param_batch_details: the test form, and the view model that
 * assigns the saved test. The created test (and its sharing data) goes back as the result.
 */
class CreateTestActivity : BaseActivity(), AssignTestFragment.Listener {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[TestAssignViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateTest(this)
        setContentView(R.layout.activity_create_test)
        viewModel.assignTestLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> showProgressDialog()
                Status.SUCCESS -> {
                    dismissProgressDialog()
                    setResult(Activity.RESULT_OK, Intent().putExtra("param_test", resource.data?.first)
                        .putExtra("PARAM_SHAREABILITY_DATA", resource.data?.second))
                    finish()
                }
                else -> {
                    dismissProgressDialog()
                    onError(resource.error?.message)
                }
            }
        }
        if (supportFragmentManager.findFragmentById(R.id.create_test_container) == null) {
            val batch = intent.getParcelableExtra<BatchList>("param_batch_details")
            val test = TestBaseModel().apply {
                batchId = batch?.batchId ?: 0
                batchCode = batch?.batchCode
            }
            supportFragmentManager.beginTransaction().replace(R.id.create_test_container,
                AssignTestFragment.newInstance(test, arrayListOf<BatchBaseModel>().apply { batch?.let { add(it) } }, batch, false, -1)).commit()
        }
    }

    override fun onTestTypeChanged(testItemType: Int) {}

    override fun onBatchesChanged(batches: ArrayList<BatchBaseModel>) {}

    override fun onBatchSelected(batch: BatchBaseModel) {}

    override fun onTestSaved(test: TestBaseModel) {
        viewModel.assignTest(test, null, -1)
    }
}
