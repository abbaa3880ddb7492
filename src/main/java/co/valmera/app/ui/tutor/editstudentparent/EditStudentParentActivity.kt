/*
 * Only injects its presenter when created; it sets no layout, attaches no view and loads nothing.
 */
package co.valmera.app.ui.tutor.editstudentparent

import android.os.Bundle
import app.student.parent.EditStudentParentMvpPresenter
import app.student.parent.EditStudentParentMvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class EditStudentParentActivity : BaseActivity() {

    @Inject
    lateinit var presenter: EditStudentParentMvpPresenter<EditStudentParentMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectEditStudentParent(this)
    }
}
