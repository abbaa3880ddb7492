package co.valmera.app.ui.tutor.batchdetails.settings.soldaNixSettings

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class SoldaNixSettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSoldaNixSettings(this)
    }
}
