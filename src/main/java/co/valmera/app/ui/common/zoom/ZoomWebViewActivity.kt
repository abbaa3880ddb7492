/*
 * Only injects its dependencies through the activity component; it sets no layout of its own.
 */
package co.valmera.app.ui.common.zoom

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ZoomWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectZoomWebView(this)
    }
}
