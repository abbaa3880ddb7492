package co.valmera.app.ui.common.chatV2.selectrecipient

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class SelectRecipientActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelectRecipient(this)
    }
}
