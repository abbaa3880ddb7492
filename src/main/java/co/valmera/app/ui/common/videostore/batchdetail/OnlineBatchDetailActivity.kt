/*
 * Its onCreate only runs the base setup and injects this screen through the activity component.
 */
package co.valmera.app.ui.common.videostore.batchdetail

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class OnlineBatchDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectOnlineBatchDetail(this)
    }
}
