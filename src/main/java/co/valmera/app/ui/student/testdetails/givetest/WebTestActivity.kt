/*
 * Loads the URL from PARAM_URL into a WebView with JavaScript on. On back it sets RESULT_OK before
 * closing, so every exit reports OK.
 */
package co.valmera.app.ui.student.testdetails.givetest

import android.app.Activity
import android.os.Bundle
import app.ui.binding.WebTestBinding
import co.valmera.app.ui.base.BaseActivity

/**
 * Runs an online test of the PRO_PROFS provider in a web view. Callers pass the test
 * (PARAM_TEST) and its URL (PARAM_URL) and start it for a result; RESULT_OK asks them to refresh.
 */
class WebTestActivity : BaseActivity() {

    private lateinit var binding: WebTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectBaseHelper(this)
        binding.webView.settings.javaScriptEnabled = true
        // With no URL extra the view stays blank.
        intent.getStringExtra(PARAM_URL)?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Set before super, which finishes the activity, so the result is in place when it closes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        const val PARAM_TEST = "PARAM_TEST"
        const val PARAM_URL = "PARAM_URL"
    }
}
