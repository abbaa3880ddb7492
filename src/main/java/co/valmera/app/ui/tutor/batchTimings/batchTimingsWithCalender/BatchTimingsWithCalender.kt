/*
 * Injects itself through the activity component when created; it sets no layout and shows nothing
 * of its own.
 */
package co.valmera.app.ui.tutor.batchTimings.batchTimingsWithCalender

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class BatchTimingsWithCalender : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectBatchTimingsWithCalender(this)
    }
}
