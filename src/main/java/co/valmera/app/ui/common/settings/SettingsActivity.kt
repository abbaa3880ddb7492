package co.valmera.app.ui.common.settings

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSettings(this)
    }
}
