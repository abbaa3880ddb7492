package co.valmera.app.ui.tutor.deleteuser

import android.os.Bundle
import app.di.deleteuser.DeleteUserMvpPresenter
import app.di.deleteuser.DeleteUserMvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class DeleteUserActivity : BaseActivity() {

    @Inject
    lateinit var presenter: DeleteUserMvpPresenter<DeleteUserMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectDeleteUser(this)
    }
}
