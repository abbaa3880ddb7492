package co.valmera.app.ui.tutor.batchdetails.students

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class RequestedStudentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectRequestedStudents(this)
    }
}
