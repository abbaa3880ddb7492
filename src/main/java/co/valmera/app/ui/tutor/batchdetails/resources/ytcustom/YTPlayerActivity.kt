/*
 * Uses the same viewing-span timing as PlayVideoActivity, but hands each span to
 * YTPlayerViewModel.sendYoutubeAnalyticsData instead of starting a service. It calls
 * verifySafetyNet before loading the video. newIntent is the single place that writes this
 * screen's extras, and onCreate and onPause read back the video and source ids from them.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.ytcustom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import app.ui.binding.YoutubePlayerBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.appSharability.data.ElmeRaData
import javax.inject.Inject
import ytplayer.YTPlayerViewModel

/**
 * Plays a YouTube video (PARAM_VIDEO_ID, its key) in the player view. Each time the screen is
 * left, the seconds it was watched since it last showed go through YTPlayerViewModel as the
 * user's YouTube activity, with the video's source (PARAM_SOURCE, PARAM_SOURCE_ID).
 */
class YTPlayerActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: YTPlayerViewModel

    private lateinit var binding: YoutubePlayerBinding
    /**
     * Elapsed-realtime milliseconds at the last onResume; 0 before the first one.
     */
    private var watchingSince = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to precede the viewModel calls below, because the field is lateinit.
        getActivityComponent().injectYtPlayer(this)
        binding = YoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation, including recreation after a configuration change, and always
        // before the video loads.
        viewModel.verifySafetyNet()
        binding.youTubePlayerView.loadVideo(intent.getStringExtra("PARAM_VIDEO_ID"))
    }

    override fun onResume() {
        super.onResume()
        watchingSince = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        // Every pause reports, with no check for a minimum span, so a span under one second is
        // passed as 0. For example, 1,500 ms is passed as 1.
        viewModel.sendYoutubeAnalyticsData(
            (SystemClock.elapsedRealtime() - watchingSince) / 1000,
            intent.getStringExtra("PARAM_VIDEO_ID"),
            intent.getStringExtra("PARAM_SOURCE"),
            intent.getStringExtra("PARAM_SOURCE_ID")
        )
        super.onPause()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write YTPlayerActivity.newIntent(...) directly.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            isHtmlPlayer: Boolean,
            speedControl: Boolean,
            videoKey: String?,
            sourceId: String?,
            source: String?,
            contentId: Int?,
            shareData: ElmeRaData?
        ): Intent = Intent(context, YTPlayerActivity::class.java)
            .putExtra("PARAM_IS_HTML_PLAYER", isHtmlPlayer)
            .putExtra("PARAM_SPEED_CONTROL", speedControl)
            .putExtra("PARAM_VIDEO_ID", videoKey)
            .putExtra("PARAM_SOURCE_ID", sourceId)
            .putExtra("PARAM_SOURCE", source)
            .putExtra("PARAM_CONTENT_ID", contentId)
            .putExtra("PARAM_SHARE_DATA", shareData)
    }
}
