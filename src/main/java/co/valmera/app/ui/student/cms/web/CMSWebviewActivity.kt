/*
 * A single web view loads the intent's URL; if the URL is missing, the view stays blank.
 */
package co.valmera.app.ui.student.cms.web

import android.app.Activity
import android.os.Bundle
import app.ui.binding.WebTestBinding
import co.valmera.app.ui.base.BaseActivity

/**
 * Opens a CMS page (a test that is not a PRO_PROFS one, a solution, a preview) in a web view.
 * Callers pass its URL (PARAM_CMS_URL), most for a result; RESULT_OK on going back asks them to refresh.
 */
class CMSWebviewActivity : BaseActivity() {

    private lateinit var binding: WebTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getActivityComponent().injectCmsWebview(this)
        // JavaScript is enabled before loadUrl so the page's scripts can run from the first load.
        binding.webView.settings.javaScriptEnabled = true
        intent.getStringExtra(PARAM_CMS_URL)?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // The result is set before super, which finishes the activity, because a result set after
        // finishing does not reach the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        const val PARAM_CMS_URL = "PARAM_CMS_URL"
    }
}
