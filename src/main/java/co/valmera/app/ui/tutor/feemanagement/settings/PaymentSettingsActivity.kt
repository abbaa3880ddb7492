package co.valmera.app.ui.tutor.feemanagement.settings

import android.os.Bundle
import app.mvp.MvpView
import app.ui.payment.PaymentSettingsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class PaymentSettingsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: PaymentSettingsView<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPaymentSettings(this)
    }
}
