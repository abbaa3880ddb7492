/*
 * Shows BatchInfoFragment with no batch and receives its save through BatchInfoListener.saveBatch.
 * saveBatch turns the model into a JSON tree and calls dataManager.createBatch on the io
 * scheduler, handling the reply on the ui scheduler. The subscription is held in
 * compositeDisposable, which onDestroy disposes. A progress dialog covers the request and is
 * dismissed on either outcome.
 */
package co.valmera.app.ui.tutor.createbatch

import android.app.Activity
import android.os.Bundle
import app.batch.info.BatchInfoFragment
import app.ui.binding.CreateBatchBinding
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import events.RefreshEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * Hosts the batch form for a new batch and creates the batch under its code when the form is
 * saved; RESULT_OK and a RefreshEvent tell the batch list to reload.
 */
class CreateBatchActivity : BaseActivity(), BatchInfoFragment.BatchInfoListener {

    private lateinit var binding: CreateBatchBinding
    /**
     * Holds the create request so that destroying the screen drops it before its reply runs.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateBatch(this)
        binding = CreateBatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // After recreation the fragment manager restores the form, so a new form is added only
        // when the container is empty; otherwise typed values would be replaced.
        if (supportFragmentManager.findFragmentById(binding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frameLayout.id, BatchInfoFragment.newInstance(null, false, false), BatchInfoFragment.TAG).commit()
        }
    }

    override fun saveBatch(batchBaseModel: BatchBaseModel) {
        showProgressDialog()
        // The batch code is sent both inside the JSON body and as its own argument.
        compositeDisposable.add(dataManager.createBatch(dataManager.getAccessToken(), Gson().toJsonTree(batchBaseModel).asJsonObject, batchBaseModel.batchCode)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                dismissProgressDialog()
                // The batch list reloads on the bus's RefreshEvent, whichever screen opened this one.
                (application as ValmeraApplication).eventBus.post(RefreshEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                dismissProgressDialog()
                // An error that is not a RetrofitException reaches onError with a null message.
                onError((it as? RetrofitException)?.getErrorMessage())
            }))
    }

    override fun onDestroy() {
        // Disposing drops a pending create, and its callbacks then never run.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
