package co.valmera.app.ui.student.payfee

import android.os.Bundle
import app.payfee.di.PaymentContract
import app.payfee.di.PaymentView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class PayFeeActivity : BaseActivity() {

    @Inject
    lateinit var A2: PaymentContract<PaymentView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPayFee(this)
    }
}
