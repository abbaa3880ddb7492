// Stand-in for the 100ms video SDK's track settings (live.hms.video.media.settings): the settings
// the app builds before joining; HMSSDK gives a video track to peers whose settings have video.
package live.hms.video.media.settings

class HMSTrackSettings private constructor(
    val audioSettings: HMSAudioTrackSettings?,
    val videoSettings: HMSVideoTrackSettings?
) {
    class Builder {
        private var audio: HMSAudioTrackSettings? = null
        private var video: HMSVideoTrackSettings? = null

        fun audio(settings: HMSAudioTrackSettings) = apply { audio = settings }

        fun video(settings: HMSVideoTrackSettings) = apply { video = settings }

        fun build() = HMSTrackSettings(audio, video)
    }
}

class HMSAudioTrackSettings private constructor(val useHardwareAcousticEchoCanceler: Boolean) {
    class Builder {
        private var hardwareEchoCanceler = true

        fun setUseHardwareAcousticEchoCanceler(enabled: Boolean) =
            apply { hardwareEchoCanceler = enabled }

        fun build() = HMSAudioTrackSettings(hardwareEchoCanceler)
    }
}

class HMSVideoTrackSettings private constructor(
    val cameraFacing: CameraFacing,
    val disableAutoResize: Boolean
) {
    enum class CameraFacing { FRONT, BACK }

    internal fun withCameraFacing(facing: CameraFacing) =
        HMSVideoTrackSettings(facing, disableAutoResize)

    class Builder {
        private var disableAutoResize = false

        fun disableAutoResize(disable: Boolean) = apply { disableAutoResize = disable }

        fun build() = HMSVideoTrackSettings(CameraFacing.FRONT, disableAutoResize)
    }
}
