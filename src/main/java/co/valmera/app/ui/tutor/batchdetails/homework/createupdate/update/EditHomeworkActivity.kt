package co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update

import android.os.Bundle
import app.homework.edit.AssignmentView
import app.homework.edit.EditHomeworkMvpPresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class EditHomeworkActivity : BaseActivity() {

    @Inject
    lateinit var presenter: EditHomeworkMvpPresenter<AssignmentView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditHomework(this)
    }
}
