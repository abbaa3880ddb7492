/*
 * Groups bandwidth, video and frame info with two Long timing readings.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCPlayerStats(
    val bandwidth: RTCBandwidth,
    val videoInfo: RTCVideoInfo,
    val frameInfo: RTCFrameInfo,
    val bufferedDuration: Long,
    val distanceFromLive: Long,
)
