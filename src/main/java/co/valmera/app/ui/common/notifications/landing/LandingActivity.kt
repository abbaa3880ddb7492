/*
 * Does nothing beyond injection: on creation the activity component fills in presenter, and no
 * layout is set and no view is attached to that presenter.
 */
package co.valmera.app.ui.common.notifications.landing

import android.os.Bundle
import app.landing.presenter.LandingPresenter
import app.landing.presenter.LandingView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class LandingActivity : BaseActivity() {

    @Inject
    lateinit var presenter: LandingPresenter<LandingView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectLanding(this)
    }
}
