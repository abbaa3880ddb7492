/*
 * CommonRefreshWebViewActivity reuses the whole parent screen and only switches on
 * pull-to-refresh.
 */
package co.valmera.app.ui.common.aboutus

import android.os.Bundle

/** An in-app web page, as CommonWebViewActivity shows it, that a pull down loads again. */
class CommonRefreshWebViewActivity : CommonWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The swipe layout is presumably off in the parent, which never enables it; this subclass
        // turns it on.
        refresh.isEnabled = true
        // A pull reloads the same PARAM_URL with the same key header. The parent's onPageFinished
        // stops the spinner.
        refresh.setOnRefreshListener { load() }
    }

    /**
     * The parent's onCreate calls inject(), so this override makes the subclass get injected
     * through its own component method before the presenter is used.
     */
    override fun inject() = getActivityComponent().injectCommonRefreshWebView(this)
}
