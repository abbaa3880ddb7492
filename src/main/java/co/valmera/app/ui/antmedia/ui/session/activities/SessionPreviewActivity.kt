/*
 * Reads the session id and batch name from its intent and shows the name. On Start it passes both,
 * plus the private-chat switch's state, to HMSLiveClassActivity. newIntent builds the intent that
 * this screen expects, using the same keys.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.SessionPreviewBinding
import co.valmera.app.ui.base.BaseActivity

/**
 * The tutor's last step before a live class starts: the class's name, whether students chat only
 * with the tutor, then Start, which opens the class (HMSLiveClassActivity) in its place.
 */
class SessionPreviewActivity : BaseActivity() {

    private lateinit var binding: SessionPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectSessionPreview(this)
        binding = SessionPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing PARAM_BATCH_NAME leaves the title empty, since getStringExtra then returns
        // null.
        binding.tvSessionName.text = intent.getStringExtra("PARAM_BATCH_NAME")
        binding.tvGoBack.setOnClickListener { finish() }
        binding.startSession.setOnClickListener {
            startActivity(
                HMSLiveClassActivity.newIntent(this, intent.getStringExtra("PARAM_LIVE_SESSION_ID"), intent.getStringExtra("PARAM_BATCH_NAME"))
                    .putExtra("PARAM_PRIVATE_CHAT", binding.switchPrivateChat.isChecked)
            )
            // Finishing right after starting takes the preview off the back stack, so leaving the
            // class does not come back here.
            finish()
        }
    }

    /**
     * The extra keys written here must match the ones that onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newIntent(context: Context, liveSessionId: String?, batchName: String?): Intent =
            Intent(context, SessionPreviewActivity::class.java)
                .putExtra("PARAM_LIVE_SESSION_ID", liveSessionId)
                .putExtra("PARAM_BATCH_NAME", batchName)
    }
}
