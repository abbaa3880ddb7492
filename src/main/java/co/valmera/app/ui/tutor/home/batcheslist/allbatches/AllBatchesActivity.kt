package co.valmera.app.ui.tutor.home.batcheslist.allbatches

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class AllBatchesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAllBatches(this)
    }
}
