/*
 * A permission fragment that only injects itself through the activity component in onCreate;
 * setupViews builds nothing.
 */
package co.valmera.app.ui.common.videostore.webview

import android.os.Bundle
import android.view.View
import app.mvp.PermissionFragment

class StoreCommonWebViewFragment : PermissionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStoreWebViewFragment(this)
    }

    override fun setupViews(view: View) {
    }
}
