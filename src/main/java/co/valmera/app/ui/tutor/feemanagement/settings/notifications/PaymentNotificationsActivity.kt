package co.valmera.app.ui.tutor.feemanagement.settings.notifications

import android.os.Bundle
import app.callbacks.PaymentNotificationsView
import app.callbacks.SectionActionListener
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class PaymentNotificationsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: PaymentNotificationsView<SectionActionListener>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentNotifications(this)
    }
}
