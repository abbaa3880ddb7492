/*
 * Holds a single required flag for whether recording is enabled, with no default.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class VideoSDKHLSRecordingConfig(
    val isRecordingEnabled: Boolean
)
