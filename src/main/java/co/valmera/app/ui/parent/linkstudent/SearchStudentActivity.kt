package co.valmera.app.ui.parent.linkstudent

import android.os.Bundle
import app.di.parent.SearchStudentMvpPresenter
import app.di.parent.SearchStudentMvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class SearchStudentActivity : BaseActivity() {

    @Inject
    lateinit var presenter: SearchStudentMvpPresenter<SearchStudentMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSearchStudent(this)
    }
}
