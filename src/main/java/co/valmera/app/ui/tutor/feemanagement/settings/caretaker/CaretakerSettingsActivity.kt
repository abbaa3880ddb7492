package co.valmera.app.ui.tutor.feemanagement.settings.caretaker

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CaretakerSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCaretakerSettings(this)
    }
}
