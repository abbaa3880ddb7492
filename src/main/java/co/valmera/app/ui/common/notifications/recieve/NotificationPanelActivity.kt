package co.valmera.app.ui.common.notifications.recieve

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class NotificationPanelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationPanel(this)
    }
}
