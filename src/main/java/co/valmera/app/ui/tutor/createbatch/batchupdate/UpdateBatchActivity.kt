package co.valmera.app.ui.tutor.createbatch.batchupdate

import android.os.Bundle
import batchupdate.UpdateBatchMvpPresenter
import batchupdate.UpdateBatchMvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class UpdateBatchActivity : BaseActivity() {

    @Inject
    lateinit var presenter: UpdateBatchMvpPresenter<UpdateBatchMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUpdateBatch(this)
    }
}
