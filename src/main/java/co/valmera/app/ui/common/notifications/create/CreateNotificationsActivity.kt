package co.valmera.app.ui.common.notifications.create

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CreateNotificationsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateNotifications(this)
    }
}
