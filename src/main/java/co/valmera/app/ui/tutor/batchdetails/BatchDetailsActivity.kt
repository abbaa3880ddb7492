package co.valmera.app.ui.tutor.batchdetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class BatchDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBatchDetails(this)
    }
}
