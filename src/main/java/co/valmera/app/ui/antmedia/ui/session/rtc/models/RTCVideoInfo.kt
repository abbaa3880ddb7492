/*
 * Holds video height, width, average bitrate and frame rate, all required and never null.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCVideoInfo(
    val videoHeight: Int,
    val videoWidth: Int,
    val averageBitrate: Int,
    val frameRate: Float
)
