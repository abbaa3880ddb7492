package co.valmera.app.ui.common.chat.contacts

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ChatContactsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectChatContacts(this)
    }
}
