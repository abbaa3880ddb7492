package co.valmera.app.ui.common.freeresources

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class FreeResourcesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFreeResources(this)
    }
}
