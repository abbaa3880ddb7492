/*
 * Hosts a web page in a WebView with JavaScript on, titles it from the intent's extras, and hides
 * the progress bar when a page finishes loading. Both the toolbar's up arrow and the back key pass
 * through onBackPressed, so every way out sets RESULT_OK first.
 */
package co.valmera.app.ui.student.peerchallenge

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import app.payment.di.makeGone
import app.ui.binding.PeerChallengeWebView
import co.valmera.app.ui.base.BaseActivity

/**
 * Opens a test's peer challenge page (PARAM_URL, its hash filled by the caller) in a web view, with
 * the test's name (PARAM_TEST_NAME) and batch (PARAM_TITLE) on the toolbar and the progress bar
 * shown until the page has loaded. Going back answers RESULT_OK so that the tests list refreshes.
 */
class PeerChallengeWebViewActivity : BaseActivity() {

    private lateinit var binding: PeerChallengeWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PeerChallengeWebView.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectPeerChallengeWebView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("PARAM_TEST_NAME")
        supportActionBar?.subtitle = intent.getStringExtra("PARAM_TITLE")
        // Scripts on the loaded page run only with this setting on.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every finished load, redirects included; nothing here shows the bar
                // again, so it stays hidden for any later page.
                binding.progressBar.makeGone()
            }
        }
        // Without a URL nothing loads, onPageFinished never runs and the progress bar stays in
        // view.
        intent.getStringExtra("PARAM_URL")?.let { binding.webView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through onBackPressed rather than finish so that it also sets
            // RESULT_OK.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
