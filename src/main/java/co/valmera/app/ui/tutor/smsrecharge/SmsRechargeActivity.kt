package co.valmera.app.ui.tutor.smsrecharge

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class SmsRechargeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSmsRecharge(this)
    }
}
