/*
 * Injects the refer-and-earn screen's dependencies when it is created, and nothing more.
 */
package co.valmera.app.ui.tutor.referearn

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ReferEarnActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectReferEarn(this)
    }
}
