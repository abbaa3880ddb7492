package co.valmera.app.ui.tutor.feemanagement.feerecord

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class FeeRecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectFeeRecord(this)
    }
}
