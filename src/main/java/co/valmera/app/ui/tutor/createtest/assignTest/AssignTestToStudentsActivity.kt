package co.valmera.app.ui.tutor.createtest.assignTest

import android.os.Bundle
import app.injection.assigntest.StudentListPresenter
import app.injection.assigntest.StudentListView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class AssignTestToStudentsActivity : BaseActivity() {

    @Inject
    lateinit var presenter: StudentListPresenter<StudentListView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectAssignTestToStudents(this)
    }
}
