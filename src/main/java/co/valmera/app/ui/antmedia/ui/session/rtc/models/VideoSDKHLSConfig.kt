/*
 * Groups optional meeting URL variants and a recording config, both defaulting to null when
 * omitted.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class VideoSDKHLSConfig(
    val meetingURLVariants: List<VideoSDKHLSMeetingURLVariant>? = null,
    val hlsRecordingConfig: VideoSDKHLSRecordingConfig? = null
)
