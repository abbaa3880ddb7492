package co.valmera.app.ui.common.chatV2.createGroup

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class CreateGroupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCreateGroup(this)
    }
}
