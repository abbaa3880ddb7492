// Stand-in for the 100ms video SDK's HLS streaming settings (live.hms.video.sdk.models).
package live.hms.video.sdk.models

class HMSHLSConfig(
    val meetingURLVariants: List<HMSHLSMeetingURLVariant>? = null,
    val hlsRecordingConfig: HMSHlsRecordingConfig? = null
)

class HMSHLSMeetingURLVariant(val meetingUrl: String)

class HMSHlsRecordingConfig(val enabled: Boolean, val singleFilePerLayer: Boolean)
