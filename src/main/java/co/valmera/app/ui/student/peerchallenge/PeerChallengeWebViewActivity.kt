package co.valmera.app.ui.student.peerchallenge

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class PeerChallengeWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPeerChallengeWebView(this)
    }
}
