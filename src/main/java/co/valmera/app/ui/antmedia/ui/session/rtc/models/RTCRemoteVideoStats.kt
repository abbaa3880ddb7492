/*
 * Holds received video metrics plus resolution; all seven fields are nullable and default to null.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCRemoteVideoStats(
    val bitrate: Double? = null,
    val bytesReceived: Long? = null,
    val frameRate: Double? = null,
    val jitter: Double? = null,
    val packetsLost: Int? = null,
    val packetsReceived: Int? = null,
    val resolution: RTCVideoResolution? = null,
)
