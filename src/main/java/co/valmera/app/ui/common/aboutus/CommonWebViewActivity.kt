package co.valmera.app.ui.common.aboutus

import android.os.Bundle
import app.mvp.MvpView
import app.ui.feedback.FeedbackPresenter
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

class CommonWebViewActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FeedbackPresenter<MvpView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectCommonWebView(this)
    }
}
