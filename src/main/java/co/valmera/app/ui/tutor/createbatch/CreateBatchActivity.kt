package co.valmera.app.ui.tutor.createbatch

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CreateBatchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateBatch(this)
    }
}
