package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class PlayVideoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPlayVideo(this)
    }
}
