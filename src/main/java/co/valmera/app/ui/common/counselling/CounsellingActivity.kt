package co.valmera.app.ui.common.counselling

import android.os.Bundle
import app.counselling.CounsellingListener
import app.counselling.CounsellingPresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CounsellingActivity : BaseActivity() {

    @Inject
    lateinit var presenter: CounsellingPresenter<CounsellingListener>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCounselling(this)
    }
}
