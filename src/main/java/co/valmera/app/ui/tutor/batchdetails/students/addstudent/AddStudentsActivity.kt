package co.valmera.app.ui.tutor.batchdetails.students.addstudent

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class AddStudentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAddStudents(this)
    }
}
