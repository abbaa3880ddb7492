/*
 * Activity whose onCreate does nothing beyond the base setup and injecting itself through the
 * activity component's injectGlobalFolder.
 */
package co.valmera.app.ui.common.liveClasses

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class GlobalFolderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectGlobalFolder(this)
    }
}
