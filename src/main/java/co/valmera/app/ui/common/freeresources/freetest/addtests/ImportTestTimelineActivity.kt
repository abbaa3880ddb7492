package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ImportTestTimelineActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectImportTestTimeline(this)
    }
}
