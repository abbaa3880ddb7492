package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class AddContactManuallyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddContactManually(this)
    }
}
