/*
 * Treats each onResume-to-onPause span as one viewing. onResume stamps the elapsed-realtime clock,
 * and onPause turns the gap into whole seconds. onPause then sends a JSON string to
 * YoutubeAnalyticsService through startService, so the upload runs outside this activity.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import app.ui.binding.PlayVideoBinding
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.youtubeanalytics.YoutubeAnalyticsService
import org.json.JSONObject

/**
 * Plays a YouTube video (PARAM_VIDEO_ID, its key) in the play-video layout's player view. Each time
 * the screen is left, the seconds it was watched since it last showed go to YoutubeAnalyticsService
 * as the user's YouTube activity, with the video's source (PARAM_SOURCE, PARAM_SOURCE_ID).
 */
class PlayVideoActivity : BaseActivity() {

    private lateinit var binding: PlayVideoBinding
    /**
     * Elapsed-realtime milliseconds at the last onResume; 0 before the first one.
     */
    private var watchingSince = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectPlayVideo(this)
        binding = PlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.youtubePlayerView.loadVideo(intent.getStringExtra("PARAM_VIDEO_ID"))
    }

    override fun onResume() {
        super.onResume()
        watchingSince = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        // Integer division drops the fraction. For example, 2,900 ms gives 2 seconds and 900 ms
        // gives 0.
        val duration = (SystemClock.elapsedRealtime() - watchingSince) / 1000
        // Spans shorter than one second send nothing.
        if (duration > 0) {
            // All values, duration included, are strings. An absent extra leaves its key out,
            // because org.json removes a key that is put with null.
            val payload = JSONObject()
                .put("source", intent.getStringExtra("PARAM_SOURCE"))
                .put("sourceId", intent.getStringExtra("PARAM_SOURCE_ID"))
                .put("videoId", intent.getStringExtra("PARAM_VIDEO_ID"))
                .put("duration", duration.toString())
            // The payload travels as a string extra and is parsed again by the service.
            startService(Intent(this, YoutubeAnalyticsService::class.java).putExtra("PARAM_DATA", payload.toString()))
        }
        super.onPause()
    }
}
