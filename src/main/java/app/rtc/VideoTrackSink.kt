/*
 * Adapts an HMSVideoTrack to RendererSink, passing each attach and detach of a SurfaceViewRenderer
 * directly to the track's addSink and removeSink.
 */
package app.rtc

import live.hms.video.media.tracks.HMSVideoTrack
import org.webrtc.SurfaceViewRenderer

class VideoTrackSink(private val hmsVideoTrack: HMSVideoTrack) : RendererSink {
    override fun addSink(surfaceView: SurfaceViewRenderer) {
        hmsVideoTrack.addSink(surfaceView)
    }

    override fun removeSink(surfaceView: SurfaceViewRenderer) {
        hmsVideoTrack.removeSink(surfaceView)
    }
}
