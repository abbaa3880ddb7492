/*
 * Plays a local ContentItem with a Media3 ExoPlayer that is built in onCreate and released in
 * onDestroy. The content's path and last seek position come from the JSON extra that createIntent
 * writes. The watermark view follows an intent flag and the rotation view follows a process-wide
 * setting. Nothing plays when the path is missing or empty.
 */
package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.content.ContentItem
import app.payment.di.isYes
import app.ui.binding.ExoPlayerActivityBinding
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson

/**
 * Plays a downloaded video from the device. The content arrives as JSON in the intent.
 */
class ExoPlayerActivity : BaseActivity() {

    private var binding: ExoPlayerActivityBinding? = null
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ExoPlayerActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.ivExoWatermark.visibility =
            if (intent.getIntExtra(PARAM_WATERMARK, 0).isYes()) View.VISIBLE else View.GONE
        // Reads the static revolveEnabled, so setRevolveEnabled must be called before this screen
        // is created for the setting to apply to it.
        binding.rotationView.visibility = if (revolveEnabled) View.VISIBLE else View.GONE
        val content = intent.getStringExtra(PARAM_CONTENT)?.let { Gson().fromJson(it, ContentItem::class.java) }
        val path = content?.path
        // Without a path no player is built, so player stays null and onDestroy has nothing to
        // release.
        if (!path.isNullOrEmpty()) {
            val player = ExoPlayer.Builder(this).build()
            this.player = player
            binding.playerView.player = player
            player.setMediaItem(MediaItem.fromUri(Uri.parse(path)))
            // Starts from the stored position when getLastSeek() returns one, and from 0
            // otherwise.
            player.seekTo(content.getLastSeek() ?: 0L)
            player.prepare()
            player.playWhenReady = true
        }
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val PARAM_CONTENT = "PARAM_CONTENT"
        private const val PARAM_SOURCE = "PARAM_SOURCE"
        private const val PARAM_WATERMARK = "PARAM_WATERMARK"

        /** Whether the screen offers its rotate button; set from the organisation's settings. */
        private var revolveEnabled = false

        /**
         * Shared by every instance of the screen and held in memory only.
         */
        @JvmStatic
        fun setRevolveEnabled(enabled: Boolean) {
            revolveEnabled = enabled
        }

        @JvmStatic
        fun createIntent(context: Context, content: ContentItem, source: Int, isWatermarkImg: Int?): Intent =
            Intent(context, ExoPlayerActivity::class.java)
                .putExtra(PARAM_CONTENT, Gson().toJson(content))
                .putExtra(PARAM_SOURCE, source)
                .putExtra(PARAM_WATERMARK, isWatermarkImg ?: 0)
    }
}
