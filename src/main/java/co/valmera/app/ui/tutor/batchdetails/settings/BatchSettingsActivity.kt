package co.valmera.app.ui.tutor.batchdetails.settings

import android.os.Bundle
import batch.BatchSettingsMvpPresenter
import batch.BatchSettingsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class BatchSettingsActivity : BaseActivity() {

    @Inject
    lateinit var V1: BatchSettingsMvpPresenter<BatchSettingsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBatchSettings(this)
    }
}
