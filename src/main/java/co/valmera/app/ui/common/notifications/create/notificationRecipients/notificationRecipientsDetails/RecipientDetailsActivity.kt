package co.valmera.app.ui.common.notifications.create.notificationRecipients.notificationRecipientsDetails

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class RecipientDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecipientDetails(this)
    }
}
