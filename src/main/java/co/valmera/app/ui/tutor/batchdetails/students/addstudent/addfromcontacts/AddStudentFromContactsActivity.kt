package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class AddStudentFromContactsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddStudentFromContacts(this)
    }
}
