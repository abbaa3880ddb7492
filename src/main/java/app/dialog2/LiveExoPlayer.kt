/*
 * Wraps a media3 ExoPlayer for live playback, and init must run first because most methods reach
 * the player through getExoPlayer, which reads a lateinit field. prepare turns a URL into an HLS
 * or DASH source, depending on streamType, and starts playback. The seek helpers, and the
 * coroutine-launched stopLivePlayer and seekAndPrepare, all act on that same player. The class is
 * also the player's MediaSource.Factory, wrapping DefaultMediaSourceFactory over a shared, lazily
 * built data source factory. The two report methods can show a toast, then send a "live_error"
 * event with the flags, stack trace and messages, and log the exception.
 */
package app.dialog2

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import analytics2.ErrorCode
import analytics2.WebEngageEvents
import app.constants.AppLogger
import app.constants.ErrorLogger
import app.livesession.LowestBitrateTrackSelectionFactory
import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class LiveExoPlayer(private val context: Context) : Player.Listener, MediaSource.Factory {

    private lateinit var player: ExoPlayer
    /**
     * Written only by saveTrackParameters, so it stays null until that runs after init.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private lateinit var trackSelector: DefaultTrackSelector

    /**
     * prepare builds an HLS source when this equals "HLS" and a DASH source for any other value.
     */
    private var streamType: String = "HLS"

    /**
     * Built on first use by createMediaSource or a build method, then shared by all of them; the
     * null argument means no transfer listener, and the HTTP factory serves network URIs.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(
            context,
            null,
            DefaultHttpDataSource.Factory()
        )
    }

    /**
     * The steps run in order only once the scope dispatches the coroutine; after release this
     * player cannot be used again, so init must run before any further call.
     */
    fun stopLivePlayer(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            getExoPlayer().stop()
            getExoPlayer().clearMediaItems()
            getExoPlayer().clearVideoSurface()
            getExoPlayer().release()
        }
    }

    /**
     * Does nothing if init has not yet created the track selector.
     */
    fun saveTrackParameters() {
        if (::trackSelector.isInitialized) {
            trackSelectorParameters = trackSelector.parameters
        }
    }

    fun getCurrentPosition(): Long {
        return getExoPlayer().currentPosition
    }

    fun getCurrentWindowIndex(): Int {
        return getExoPlayer().currentWindowIndex
    }

    fun getBufferedPosition(): Long {
        return getExoPlayer().bufferedPosition
    }

    fun getDuration(): Long {
        return getExoPlayer().duration
    }

    /**
     * Throws UninitializedPropertyAccessException if init has not run, and so do all the methods
     * that call it.
     */
    fun getExoPlayer(): ExoPlayer {
        return player
    }

    /**
     * Like getExoPlayer, this throws if init has not yet assigned the selector.
     */
    fun getTrackSelectorOrThrow(): DefaultTrackSelector {
        return trackSelector
    }

    /**
     * Each call builds a new track selector and player, so state from an earlier call is not
     * carried over.
     */
    fun init() {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val trackSelectionFactory = LowestBitrateTrackSelectionFactory()

        trackSelector = DefaultTrackSelector(
            context, trackSelectionFactory
        )

        // The byte target is 30,000,000, but because time is prioritized over size, the buffer
        // duration thresholds decide when loading stops.
        val loadControlBuilder = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setTargetBufferBytes(30_000_000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // Releases the previous player before the field is overwritten, so its resources are freed
        // rather than left held by an unreachable instance.
        if (::player.isInitialized) {
            AppLogger.log("LiveSessionActivity", "Exo Player was already init releasing it")
            getExoPlayer().release()
        }

        val renderersFactory = DefaultRenderersFactory(context)
        // Passing this as the MediaSource.Factory routes media items set on the player through
        // createMediaSource; the 10000 ms increments are the steps that seekBack and seekForward
        // use.
        player = ExoPlayer.Builder(
            context,
            renderersFactory,
            this,
            trackSelector,
            loadControlBuilder,
            bandwidthMeter,
            DefaultAnalyticsCollector(Clock.DEFAULT)
        ).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).build()
        // EXACT makes seeks land on the requested time rather than snapping to a nearby sync
        // frame.
        getExoPlayer().setSeekParameters(SeekParameters.EXACT)
    }

    fun pause() {
        getExoPlayer().pause()
    }

    fun start() {
        getExoPlayer().play()
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        getExoPlayer().playWhenReady = playWhenReady
    }

    fun prepare(videoUrl: String) {
        AppLogger.d("LiveSessionActivity", "preparePlayer: videoUrl: $videoUrl")
        val uri = Uri.parse(videoUrl)
        val mediaSource = when (streamType) {
            "HLS" -> {
                buildHlsMediaSource(uri)
            }
            else -> {
                buildDashMediaSource(uri)
            }
        }
        val player = getExoPlayer()
        player.setMediaSource(mediaSource)
        player.prepare()
        // Playback starts by itself as soon as the player becomes ready, with no separate start
        // call.
        player.playWhenReady = true
    }

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val factory = DefaultMediaSourceFactory(dataSourceFactory)
        return factory.createMediaSource(mediaItem)
    }

    /**
     * Returns a new DefaultMediaSourceFactory built from the context, not this instance, and the
     * given provider is not passed to it.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        return DefaultMediaSourceFactory(context)
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return DefaultMediaSourceFactory(context)
    }

    /**
     * An empty array reports that no content types are supported.
     */
    override fun getSupportedTypes(): IntArray {
        return intArrayOf()
    }

    // Seeks within the current item (current position or its end), or moves on to the next item, then re-prepares.
    fun seekAndPrepare(lifecycleScope: CoroutineScope, seekTo: Boolean, keepPosition: Boolean) {
        // Returns at once, without launching anything, when init has not run.
        if (!::player.isInitialized) return
        lifecycleScope.launch {
            val player = getExoPlayer()
            if (seekTo) {
                if (keepPosition) {
                    player.seekTo(player.currentPosition)
                } else {
                    player.seekTo(player.duration)
                }
            } else {
                // Moves to the next item if there is one; seekToDefaultPosition then resets to the
                // default position of whichever item is now current.
                player.seekToNext()
                player.seekToDefaultPosition()
            }
            // Re-prepares, so a player left idle, for example after an error, loads its source
            // again.
            player.prepare()
        }
    }

    fun seekBack() {
        getExoPlayer().seekBack()
    }

    fun seekForward() {
        getExoPlayer().seekForward()
    }

    fun seekToWindow(windowIndex: Int, timeMs: Long) {
        getExoPlayer().seekTo(windowIndex, timeMs)
    }

    fun seekTo(timeMs: Long) {
        getExoPlayer().seekTo(timeMs)
    }

    /**
     * Each call adds two new bridge objects and removes none, so calling it twice delivers every
     * callback twice.
     */
    fun addPlayerListener(liveExoPlayerListener: LiveSessionCallback) {
        getExoPlayer().addListener(PlayerEventBridge(liveExoPlayerListener))
        getExoPlayer().addAnalyticsListener(AnalyticsEventBridge(liveExoPlayerListener))
    }

    private fun buildDashMediaSource(uri: Uri): DashMediaSource {
        AppLogger.d("LiveSessionActivity", "buildDashMediaSource: ")
        // A clipping start of 0 ms with no end set means the whole item plays from its beginning.
        val mediaItem = MediaItem.Builder().setUri(uri).setClippingConfiguration(MediaItem.ClippingConfiguration.Builder().setStartPositionMs(0L).build()).build()
        return DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    private fun buildHlsMediaSource(uri: Uri): HlsMediaSource {
        AppLogger.d("LiveSessionActivity", "buildHLSMediaSource: ")
        val mediaItem = MediaItem.Builder()
            .setUri(uri)
            .setClippingConfiguration(MediaItem.ClippingConfiguration.Builder().setStartPositionMs(0L).build())
            .build()
        // Chunkless preparation lets the HLS source prepare from playlist information without
        // first downloading media chunks.
        return HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(mediaItem)
    }

    fun clearVideoSurface() {
        getExoPlayer().clearVideoSurface()
    }

    /**
     * A null e is allowed: the stack trace string becomes empty, and the message fields hold the
     * text "null", since toString on a null String? returns "null".
     */
    fun reportAudioError(e: Exception?, viewError: Boolean, classStarted: Boolean, isAgora: Int?, hmsStreamingState : Boolean?) {
        if (viewError) {
            val str = context.getString(
                R.string.label_audio_error_live_error
            )
            showToast(str)
        }
        val errorMap = HashMap<String, Any?>()
        errorMap["class_started"] = classStarted
        // A null isAgora is sent as -1, while a null hmsStreamingState leaves that key out of the
        // map.
        errorMap["is_agora"] = isAgora ?: -1
        hmsStreamingState?.let { errorMap["hms_streaming_state"] = it}
        val stackTrace = Log.getStackTraceString(e)
        val stackTraceObject = JSONObject()
        stackTraceObject.put("stackTrace", stackTrace)
        errorMap["exception"] = stackTraceObject

        errorMap["error_type"] = ErrorCode.EXO_ERR_TYPE_AUDIO
        errorMap["ex_msg"] = e?.message.toString()
        errorMap["ex_c_msg"] = e?.cause?.message.toString()
        WebEngageEvents.trackEvent("live_error", errorMap, context)
        ErrorLogger.logException(e)
    }
    /**
     * The toast code is "10" followed by the error type; for example, a renderer error, type 1,
     * shows "101".
     */
    fun reportExoError(error: ExoPlaybackException, viewError: Boolean, classStarted: Boolean, isAgora: Int?, hmsStreamingState : Boolean?) {
        AppLogger.d("LiveSessionActivity", "reportError")
        if (viewError) {
            val str = context.getString(
                R.string.label_error_live_error,
                "10" + error.type
            )
            showToast(str)
        }
        val errorMap = HashMap<String, Any?>()
        errorMap["class_started"] = classStarted
        errorMap["is_agora"] = isAgora ?: -1
        hmsStreamingState?.let { errorMap["hms_streaming_state"] = it}
        val stackTrace = Log.getStackTraceString(error)
        AppLogger.d("LiveSessionActivity", "2. stackTrace: $stackTrace")
        val stackTraceObject = JSONObject()
        stackTraceObject.put("stackTrace", stackTrace)
        errorMap["exception"] = stackTraceObject

        // A type not matched by these four branches leaves error_type, ex_msg and ex_c_msg out of
        // the event.
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> {
                errorMap["error_type"] = "EXO_ERR_TYPE_SOURCE"
                // Each typed exception getter is only read inside its matching branch, because
                // these getters throw when the type differs.
                errorMap["ex_msg"] = error.sourceException.message.toString()
                errorMap["ex_c_msg"] = error.sourceException.cause?.message.toString()
            }
            ExoPlaybackException.TYPE_RENDERER -> {
                errorMap["error_type"] = "EXO_ERR_TYPE_RENDERER"
                errorMap["ex_msg"] = error.rendererException.message.toString()
                errorMap["ex_c_msg"] = error.rendererException.cause?.message.toString()
            }
            ExoPlaybackException.TYPE_UNEXPECTED -> {
                errorMap["error_type"] = "EXO_ERR_TYPE_UNEXPECTED"
                errorMap["ex_msg"] = error.unexpectedException.message.toString()
                errorMap["ex_c_msg"] = error.unexpectedException.cause?.message.toString()
            }
            ExoPlaybackException.TYPE_REMOTE -> {
                errorMap["error_type"] = "EXO_ERR_TYPE_REMOTE"
                errorMap["ex_msg"] = error.message.toString()
                errorMap["ex_c_msg"] = error.cause?.message.toString()
            }
        }

        WebEngageEvents.trackEvent("live_error", errorMap, context)
        ErrorLogger.logException(error)
    }

    /**
     * Delegates to ErrorLogger, using the context this player was created with.
     */
    fun showToast(message : String) {
        ErrorLogger.showToast(context, message)
    }
}
