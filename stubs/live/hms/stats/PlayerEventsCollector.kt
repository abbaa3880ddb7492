// Stand-in for the 100ms player-stats library's collector (live.hms.stats.PlayerEventsCollector),
// which no registry serves. It watches the app's ExoPlayer itself: every eventRate milliseconds
// it reads the video format, frame counters, buffer and live offset from the player, and the
// bandwidth estimate from the player's analytics events, and hands them to the listener.
package live.hms.stats

import android.os.Handler
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import live.hms.stats.model.InitConfig
import live.hms.stats.model.PlayerStatsModel
import live.hms.video.sdk.HMSSDK

class PlayerEventsCollector(
    @Suppress("UNUSED_PARAMETER") hmsSdk: HMSSDK,
    private val initConfig: InitConfig
) {
    private val handler = Handler(Looper.getMainLooper())
    private var player: ExoPlayer? = null
    private var listener: PlayerStatsListener? = null
    private var bandwidthEstimate = 0L
    private var totalBytesLoaded = 0L

    private val analytics = object : AnalyticsListener {
        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
            bandwidthEstimate = bitrateEstimate
            this@PlayerEventsCollector.totalBytesLoaded += totalBytesLoaded
        }
    }

    private val report = object : Runnable {
        override fun run() {
            val current = player ?: return
            listener?.onEventUpdate(read(current))
            handler.postDelayed(this, initConfig.eventRate)
        }
    }

    fun setExoPlayer(exoPlayer: ExoPlayer) {
        player?.removeAnalyticsListener(analytics)
        player = exoPlayer
        exoPlayer.addAnalyticsListener(analytics)
    }

    fun addStatsListener(statsListener: PlayerStatsListener) {
        listener = statsListener
        handler.removeCallbacks(report)
        handler.postDelayed(report, initConfig.eventRate)
    }

    fun removeStatsListener() {
        handler.removeCallbacks(report)
        listener = null
        player?.removeAnalyticsListener(analytics)
    }

    private fun read(player: ExoPlayer): PlayerStatsModel {
        val format = player.videoFormat
        val counters = player.videoDecoderCounters
        val liveOffset = player.currentLiveOffset
        return PlayerStatsModel(
            bandwidth = PlayerStatsModel.Bandwidth(bandwidthEstimate, totalBytesLoaded),
            videoInfo = PlayerStatsModel.VideoInfo(
                videoHeight = format?.height ?: 0,
                videoWidth = format?.width ?: 0,
                averageBitrate = format?.averageBitrate ?: -1,
                frameRate = format?.frameRate ?: -1f
            ),
            frameInfo = PlayerStatsModel.FrameInfo(
                droppedFrameCount = counters?.droppedBufferCount ?: 0,
                totalFrameCount = counters?.renderedOutputBufferCount ?: 0
            ),
            bufferedDuration = player.totalBufferedDuration,
            distanceFromLive = if (liveOffset == C.TIME_UNSET) 0L else liveOffset
        )
    }
}
