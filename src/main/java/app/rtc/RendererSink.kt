/*
 * Lets video renderer views be attached to or detached from a track.
 */
package app.rtc

import org.webrtc.SurfaceViewRenderer

interface RendererSink {
    fun addSink(sink: SurfaceViewRenderer)
    fun removeSink(sink: SurfaceViewRenderer)
}
