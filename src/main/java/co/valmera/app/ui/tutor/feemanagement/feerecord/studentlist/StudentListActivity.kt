package co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class StudentListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentList(this)
    }
}
