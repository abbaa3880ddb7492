/*
 * Injects itself through the activity component when created and sets no content view of its own.
 */
package co.valmera.app.ui.tutor.batchTimings

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class BatchTimingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBatchTimings(this)
    }
}
