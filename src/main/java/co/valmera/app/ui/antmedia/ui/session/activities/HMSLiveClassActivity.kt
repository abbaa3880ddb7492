package co.valmera.app.ui.antmedia.ui.session.activities

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class HMSLiveClassActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectHmsLiveClass(this)
    }
}
