/*
 * Only performs dependency injection through the activity component; it sets no layout and shows
 * nothing of its own.
 */
package co.valmera.app.ui.common.videostore.subjectiveTest

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class UploadAnswerSheetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUploadAnswerSheet(this)
    }
}
