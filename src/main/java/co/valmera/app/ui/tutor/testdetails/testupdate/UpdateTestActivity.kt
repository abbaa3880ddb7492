/*
 * An activity that, when created, only injects its update-test presenter through the activity
 * component. The companion holds the PARAM_ATTACHMENTS key for intent extras.
 */
package co.valmera.app.ui.tutor.testdetails.testupdate

import android.os.Bundle
import app.tests.UpdateTestMvpPresenter
import app.tests.UpdateTestMvpView
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class UpdateTestActivity : BaseActivity() {

    @Inject
    lateinit var presenter: UpdateTestMvpPresenter<UpdateTestMvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectUpdateTest(this)
    }

    companion object {
        const val PARAM_ATTACHMENTS = "PARAM_ATTACHMENTS"
    }
}
