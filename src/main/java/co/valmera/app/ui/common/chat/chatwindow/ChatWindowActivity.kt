package co.valmera.app.ui.common.chat.chatwindow

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class ChatWindowActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectChatWindow(this)
    }
}
