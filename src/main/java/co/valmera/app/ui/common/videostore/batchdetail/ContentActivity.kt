package co.valmera.app.ui.common.videostore.batchdetail

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ContentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectContent(this)
    }
}
