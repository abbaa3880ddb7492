/*
 * Relays audio codec and audio sink errors from ExoPlayer analytics to a LiveSessionCallback,
 * logging each before passing it on.
 */
package app.dialog2

import androidx.media3.exoplayer.analytics.AnalyticsListener
import app.constants.AppLogger

class AnalyticsEventBridge(
    val callback: LiveSessionCallback
) : AnalyticsListener {

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        // AnalyticsListener's default methods do nothing, so the super call only keeps the
        // override chain.
        super.onAudioCodecError(eventTime, audioCodecError)
        AppLogger.log( "LiveSessionActivity", "onAudioCodecError: ${audioCodecError.message}")
        callback.reportAudioCodecError(eventTime, audioCodecError)
    }

    override fun onAudioSinkError(eventTime: AnalyticsListener.EventTime, audioSinkError: Exception) {
        super.onAudioSinkError(eventTime, audioSinkError)
        // The timeline's window count is read only for the log line; nothing else uses it.
        val timeline = eventTime.currentTimeline
        val windowCount = timeline.windowCount
        audioSinkError.printStackTrace()
        AppLogger.log( "LiveSessionActivity",
            "onAudioSinkError: $windowCount $Unit"
        )
        callback.reportAudioSinkError(eventTime, audioSinkError)
    }

}
