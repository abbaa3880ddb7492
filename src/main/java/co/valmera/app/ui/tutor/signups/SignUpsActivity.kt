/*
 * Injects the sign-ups screen's dependencies when it is created, and nothing more.
 */
package co.valmera.app.ui.tutor.signups

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class SignUpsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSignUps(this)
    }
}
