/*
 * onCreate injects, attaches the presenter, then sets up the toolbar and the web view and calls
 * load. load reads the URL from the intent each time, which is why subclasses can call it again
 * for a refresh. The back key walks the page history before it leaves.
 */
package co.valmera.app.ui.common.aboutus

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mvp.MvpView
import app.ui.feedback.FeedbackPresenter
import co.edvin.yaakj.R
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * An in-app web page (about us, feedback, a batch's study material link): the page at PARAM_URL,
 * asked for with the signed-in user's key (FeedbackPresenter.screenKey) so that the page knows who
 * is reading, under the title PARAM_TITLE.
 */
open class CommonWebViewActivity : BaseActivity() {

    @Inject
    lateinit var presenter: FeedbackPresenter<MvpView>

    protected lateinit var webView: WebView

    protected lateinit var refresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is lateinit, so injection has to come before attachView and before load
        // asks it for the key.
        inject()
        setContentView(R.layout.activity_common_web_view)
        presenter.attachView(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = intent.getStringExtra("PARAM_TITLE")
        toolbar.setNavigationOnClickListener { finish() }
        refresh = findViewById(R.id.swipe_refresh)
        webView = findViewById(R.id.web_view)
        // JavaScript is turned on for every page this screen opens.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Finishing any page, including a redirect target, clears the refresh spinner.
                refresh.isRefreshing = false
            }
        }
        load()
    }

    protected open fun inject() = getActivityComponent().injectCommonWebView(this)

    protected fun load() {
        // Without a URL the screen closes instead of showing a blank page.
        val url = intent.getStringExtra("PARAM_URL") ?: return finish()
        // WebView sends extra headers only with this request, so pages reached through links
        // inside it are asked for without the key.
        webView.loadUrl(url, mapOf("x-access-token" to presenter.screenKey()))
    }

    override fun onBackPressed() {
        // Back goes through the page history first and leaves the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The presenter is detached before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }
}
