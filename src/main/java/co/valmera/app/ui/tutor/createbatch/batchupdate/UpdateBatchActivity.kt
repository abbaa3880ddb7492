/*
 * Reads the batch from the intent and opens BatchInfoFragment filled from it. The form's save goes
 * to the presenter under the incoming batch's code. The presenter answers through
 * showBatchUpdated, which sets RESULT_OK and finishes. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package co.valmera.app.ui.tutor.createbatch.batchupdate

import android.app.Activity
import android.os.Bundle
import app.batch.info.BatchInfoFragment
import app.ui.binding.CreateBatchBinding
import batchupdate.UpdateBatchMvpPresenter
import batchupdate.UpdateBatchMvpView
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Edits a batch (param_batch_details) on the batch form: its name, code, start date, category,
 * course and subjects; a saved change marks the result OK.
 */
class UpdateBatchActivity : BaseActivity(), UpdateBatchMvpView, BatchInfoFragment.BatchInfoListener {

    @Inject
    lateinit var presenter: UpdateBatchMvpPresenter<UpdateBatchMvpView>

    private lateinit var binding: CreateBatchBinding
    /**
     * The batch as it arrived; its code, not the one edited in the form, names the batch to
     * update.
     */
    private var batch: BatchBaseModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUpdateBatch(this)
        binding = CreateBatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        // Must be read before the fragment is built below, since the form is filled from it.
        batch = intent.getParcelableExtra("param_batch_details")
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A form is added only when the container is empty, so after recreation the restored form
        // and its edits are kept.
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, BatchInfoFragment.newInstance(batch, true, false), BatchInfoFragment.TAG).commit()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun saveBatch(batchBaseModel: BatchBaseModel) {
        // A code changed in the form still updates the original batch, and a missing extra sends a
        // null code.
        presenter.updateBatch(batch?.batchCode, batchBaseModel)
    }

    /**
     * Only RESULT_OK goes back to the caller, not the updated batch passed in.
     */
    override fun showBatchUpdated(batch: BatchBaseModel?) {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
