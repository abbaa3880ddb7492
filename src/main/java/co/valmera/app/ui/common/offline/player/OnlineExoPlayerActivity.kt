/*
 * Plays one ContentBaseModel from the JSON extra with a Media3 player that is built on the first
 * non-empty URL. Online content goes through the presenter's fetchSignedUrl, which answers through
 * onSignedUrl or, for protected video, through onDrmUrls. Offline content skips the presenter and
 * plays its own url. The time between onResume and onPause is measured and sent through
 * updateSubscriber together with the player's position. The presenter is attached in onCreate and
 * detached in onDestroy, where the player is also released.
 */
package co.valmera.app.ui.common.offline.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.constants.AppConstants
import app.player.OnlinePlayerPresenter
import app.player.PlayerView2
import app.ui.binding.ExoPlayerActivityBinding
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.data.model.jwplayer.DrmUrls
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Streams a video (PARAM_CONTENT): the presenter asks the server for the content's signed URL, and
 * the player plays what comes back (a DRM manifest when the video is protected). A content opened
 * as offline (PARAM_IS_OFFLINE) plays its own URL. Each time the screen is left, a course's
 * content reports the time watched since it last showed and where it stopped (the presenter's
 * updateSubscriber, which sends nothing for a content of no course).
 */
class OnlineExoPlayerActivity : BaseActivity(), PlayerView2 {

    @Inject
    lateinit var presenter: OnlinePlayerPresenter<PlayerView2>

    private lateinit var binding: ExoPlayerActivityBinding
    private var player: ExoPlayer? = null
    private var content: ContentBaseModel? = null
    /**
     * Elapsed-realtime stamp set in onResume; changes to the wall clock do not affect it.
     */
    private var watchingSince = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().injectOnlineExoPlayer(this)
        binding = ExoPlayerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)
        binding.ivExoWatermark.visibility = View.GONE
        binding.rotationView.visibility = View.GONE
        // A missing extra ends onCreate early: no URL is requested and content stays null, so
        // onPause reports nothing.
        val content = intent.getStringExtra("PARAM_CONTENT")?.let { Gson().fromJson(it, ContentBaseModel::class.java) } ?: return
        this.content = content
        title = content.name
        if (intent.getBooleanExtra("PARAM_IS_OFFLINE", false)) {
            onSignedUrl(content.url)
        } else {
            // An id of 0 or below is sent as null rather than as a number.
            presenter.fetchSignedUrl(content.url, content.id.takeIf { it > 0 }?.toString(),
                intent.getStringExtra("PARAM_SESSION_ID"), content.vidKey)
        }
    }

    override fun onSignedUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // An existing player is reused, so a later URL, such as a DRM manifest after a signed URL,
        // replaces the media item instead of building a second player.
        val player = player ?: ExoPlayer.Builder(this).build().also {
            player = it
            binding.playerView.player = it
        }
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
        player.prepare()
        player.playWhenReady = true
    }

    override fun onResume() {
        super.onResume()
        watchingSince = SystemClock.elapsedRealtime()
    }

    override fun onPause() {
        content?.let {
            presenter.updateSubscriber(SubscriberData().apply {
                courseId = it.courseId
                contentId = it.id
                contentType = it.type?.toString()
                activityType = AppConstants.ViewMode.VIEW.value
                sourceType = it.sourceType?.toString()
                subscriberId = it.subscriberId
                // Example: resumed at elapsed 100000 ms and paused at 160000 ms gives a duration
                // of 60000 ms, so each report covers only the time since the last resume.
                duration = SystemClock.elapsedRealtime() - watchingSince
                // Reports 0 when no player exists yet, as when the URL never arrived.
                lastSeek = player?.currentPosition ?: 0L
            })
        }
        super.onPause()
    }

    override fun onIpAddress(requestParams: com.google.gson.JsonObject?, props: HashMap<String, Any>) {}

    /**
     * A DRM manifest plays through the same path as a signed URL; a null DrmUrls or manifest URL
     * is dropped by the empty check.
     */
    override fun onDrmUrls(drmUrls: DrmUrls?) = onSignedUrl(drmUrls?.manifestUrl)

    override fun onDestroy() {
        presenter.detachView()
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            content: ContentBaseModel,
            source: Int,
            courseName: String? = null,
            isOffline: Boolean = false,
            contentHashId: String? = null,
            sessionId: String? = null
        ): Intent = Intent(context, OnlineExoPlayerActivity::class.java)
            .putExtra("PARAM_CONTENT", Gson().toJson(content))
            .putExtra("PARAM_SOURCE", source)
            .putExtra("PARAM_COURSE_NAME", courseName)
            .putExtra("PARAM_IS_OFFLINE", isOffline)
            .putExtra("PARAM_CONTENT_HASH_ID", contentHashId)
            .putExtra("PARAM_SESSION_ID", sessionId)
    }
}
