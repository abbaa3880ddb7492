package co.valmera.app.ui.common.notifications.create.notificationRecipients

import android.os.Bundle
import app.notifications.di.NotificationRecipientsPresenter
import app.notifications.di.NotificationRecipientsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class NotificationRecipientsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: NotificationRecipientsPresenter<NotificationRecipientsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectNotificationRecipients(this)
    }
}
