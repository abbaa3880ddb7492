package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import app.profile.StudentProfilePresenter
import app.profile.StudentProfileView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class UserProfileActivity : BaseActivity() {

    @Inject
    lateinit var presenter: StudentProfilePresenter<StudentProfileView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUserProfile(this)
    }
}
