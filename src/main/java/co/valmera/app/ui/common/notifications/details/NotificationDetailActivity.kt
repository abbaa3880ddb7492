package co.valmera.app.ui.common.notifications.details

import android.os.Bundle
import app.notification.inject.NotificationDeletePresenter
import app.notification.inject.NotificationDeleteView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class NotificationDetailActivity : BaseActivity() {

    @Inject
    lateinit var presenter: NotificationDeletePresenter<NotificationDeleteView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationDetail(this)
    }
}
