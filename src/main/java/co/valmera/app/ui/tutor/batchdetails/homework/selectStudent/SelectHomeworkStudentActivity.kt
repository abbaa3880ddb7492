package co.valmera.app.ui.tutor.batchdetails.homework.selectStudent

import android.os.Bundle
import app.homework.students.HomeworkStudentsPresenter
import app.homework.students.HomeworkStudentsView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class SelectHomeworkStudentActivity : BaseActivity() {

    @Inject
    lateinit var presenter: HomeworkStudentsPresenter<HomeworkStudentsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSelectHomeworkStudent(this)
    }
}
