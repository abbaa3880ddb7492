package co.valmera.app.ui.tutor.feemanagement.recordpayment

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class RecordPaymentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRecordPayment(this)
    }
}
