// Stand-in for the 100ms video SDK's media tracks (live.hms.video.media.tracks). No media flows
// on this machine: a track holds its mute state and, for video, the renderers attached to it.
// Local tracks belong to the member that joined; remote tracks are the other members' view of
// them and share their mute state.
package live.hms.video.media.tracks

import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.sdk.HMSActionResultListener
import org.webrtc.SurfaceViewRenderer
import java.util.UUID

internal class TrackState(val source: String) {
    val trackId: String = UUID.randomUUID().toString()
    var isMute = false
    var onMuteChanged: ((HMSTrack) -> Unit)? = null
}

abstract class HMSTrack internal constructor(internal val state: TrackState) {
    val source: String get() = state.source
    val trackId: String get() = state.trackId
    val isMute: Boolean get() = state.isMute

    override fun toString() = "${javaClass.simpleName}(source=$source, isMute=$isMute)"
}

abstract class HMSAudioTrack internal constructor(state: TrackState) : HMSTrack(state) {
    fun setMute(mute: Boolean) {
        if (state.isMute == mute) return
        state.isMute = mute
        state.onMuteChanged?.invoke(this)
    }
}

abstract class HMSVideoTrack internal constructor(state: TrackState) : HMSTrack(state) {
    private val sinks = LinkedHashSet<SurfaceViewRenderer>()

    fun setMute(mute: Boolean) {
        if (state.isMute == mute) return
        state.isMute = mute
        state.onMuteChanged?.invoke(this)
    }

    fun addSink(sink: SurfaceViewRenderer) {
        // The renderer is only kept in the set and nothing is ever drawn to it, whereas the SDK
        // renders the track's video into it.
        sinks.add(sink)
    }

    fun removeSink(sink: SurfaceViewRenderer) {
        sinks.remove(sink)
    }
}

class HMSLocalAudioTrack internal constructor(source: String) : HMSAudioTrack(TrackState(source))

class HMSLocalVideoTrack internal constructor(source: String, settings: HMSVideoTrackSettings) :
    HMSVideoTrack(TrackState(source)) {
    var settings: HMSVideoTrackSettings = settings
        private set

    /** Turns to the other camera; without a camera session there is nothing that can fail. */
    fun switchCamera(listener: HMSActionResultListener) {
        val facing = if (settings.cameraFacing == HMSVideoTrackSettings.CameraFacing.FRONT)
            HMSVideoTrackSettings.CameraFacing.BACK else HMSVideoTrackSettings.CameraFacing.FRONT
        settings = settings.withCameraFacing(facing)
        listener.onSuccess()
    }
}

class HMSRemoteAudioTrack internal constructor(local: HMSLocalAudioTrack) :
    HMSAudioTrack(local.state) {
    private var volume: Double = 1.0

    fun setVolume(value: Double) {
        // Only stored here; the SDK sets the track's playback volume, but no audio plays on this
        // machine.
        volume = value
    }
}

class HMSRemoteVideoTrack internal constructor(local: HMSLocalVideoTrack) :
    HMSVideoTrack(local.state)
