package co.valmera.app.ui.common.aboutus

import android.os.Bundle
import app.ui.feedback.FeedbackPresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CommonRefreshWebViewActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FeedbackPresenter<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCommonRefreshWebView(this)
    }
}
