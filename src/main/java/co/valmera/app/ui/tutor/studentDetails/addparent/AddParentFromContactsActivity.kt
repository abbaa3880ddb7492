package co.valmera.app.ui.tutor.studentDetails.addparent

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class AddParentFromContactsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddParentFromContacts(this)
    }
}
