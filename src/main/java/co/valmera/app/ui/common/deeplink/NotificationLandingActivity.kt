/*
 * Only injects its dependencies through the activity component on creation; no layout is set.
 */
package co.valmera.app.ui.common.deeplink

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class NotificationLandingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationLanding(this)
    }
}
