/*
 * Says whether a track was added, whether it needs a renderer sink, and which sink.
 */
package app.rtc

data class TrackUpdateState(
    val isAdded: Boolean,
    val isRequireSink: Boolean,
    val wrappedTrack: RendererSink? = null
)
