package co.valmera.app.ui.tutor.batchdetails.homework.studenthw

import android.os.Bundle
import app.homework.StudentHwPresenterContract
import app.homework.StudentHwView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class StudentHwActivity : BaseActivity() {

    @Inject
    lateinit var presenter: StudentHwPresenterContract<StudentHwView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectStudentHw(this)
    }
}
