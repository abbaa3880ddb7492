package co.valmera.app.ui.common.splash

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class KSplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSplash(this)
    }
}
