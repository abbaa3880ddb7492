/*
 * Only runs dependency injection through the activity component; it handles no layout, web view or
 * extras here.
 */
package co.valmera.app.ui.common.videostore.webview

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class StoreCommonWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStoreCommonWebView(this)
    }
}
