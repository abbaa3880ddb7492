/*
 * Pairs a URL string with a quality string; both are required and neither is validated here.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class VideoSDKHLSMeetingURLVariant(
    val url: String,
    val quality: String
)
