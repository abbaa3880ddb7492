package co.valmera.app.ui.common.userprofile

import android.app.Activity
import android.os.Bundle
import app.batch.StudentBatchInfoFragment
import app.profile.StudentProfilePresenter
import app.profile.StudentProfileView
import app.profile.UserProfileFragment
import app.profile.info.StudentInfoFragment
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Hosts a user's profile with its tabs: the user named by EXTRA_USER_ID, or the signed-in user
 * when none is given. A changed photo marks this screen's result OK.
 */
class UserProfileActivity : BaseActivity(), UserProfileFragment.OnFragmentInteractionListener,
    StudentBatchInfoFragment.BatchInteractionListener, StudentInfoFragment.OnNameChangeListener {

    @Inject
    lateinit var presenter: StudentProfilePresenter<StudentProfileView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUserProfile(this)
        setContentView(R.layout.activity_user_profile)
        if (supportFragmentManager.findFragmentById(R.id.user_profile_container) == null) {
            val userId = intent.getStringExtra("EXTRA_USER_ID")?.toIntOrNull() ?: dataManager.getUserId()
            supportFragmentManager.beginTransaction().replace(R.id.user_profile_container,
                UserProfileFragment.newInstance(userId, intent.getStringExtra("EXTRA_TAB_NAME") ?: "")).commit()
        }
    }

    override fun onPhotoChanged() {
        setResult(Activity.RESULT_OK)
    }

    /** A name saved on the info tab shows in the profile's header. */
    override fun onNameChanged(name: String) {
        (supportFragmentManager.findFragmentById(R.id.user_profile_container) as? UserProfileFragment)?.setUserName(name)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }
}
