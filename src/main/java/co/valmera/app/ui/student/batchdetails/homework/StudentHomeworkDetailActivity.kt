package co.valmera.app.ui.student.batchdetails.homework

import android.os.Bundle
import co.valmera.app.ui.base.BaseActivity

class StudentHomeworkDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentHomeworkDetail(this)
    }
}
