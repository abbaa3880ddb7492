/*
 * Declares the receiver for the player and analytics events that PlayerEventBridge and
 * AnalyticsEventBridge forward, so one implementer handles both sources.
 */
package app.dialog2

import androidx.media3.common.PlaybackException
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener

interface LiveSessionCallback {

    fun reportAudioCodecError(eventTime: AnalyticsListener.EventTime, exception:Exception)

    fun reportRenderedFirstFrame()

    /**
     * playbackState takes the Player.STATE_* integer values.
     */
    fun reportPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    fun reportPlayerError(error: PlaybackException)

    fun reportAudioSinkError(eventTime: AnalyticsListener.EventTime, exception:Exception)

    fun onVideoSizeChanged( videoSize: VideoSize )
}
