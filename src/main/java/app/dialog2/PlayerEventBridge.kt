/*
 * Passes player errors, state changes, first-frame rendering and video size changes from a
 * Player.Listener straight to a LiveSessionCallback, unchanged.
 */
package app.dialog2

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class PlayerEventBridge(
    val callback: LiveSessionCallback
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        callback.reportPlayerError(error)
    }

    /**
     * This deprecated combined callback reports playWhenReady together with the playback state in
     * one call.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        callback.reportPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onRenderedFirstFrame() {
        callback.reportRenderedFirstFrame()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        callback.onVideoSizeChanged(videoSize)
    }
}
