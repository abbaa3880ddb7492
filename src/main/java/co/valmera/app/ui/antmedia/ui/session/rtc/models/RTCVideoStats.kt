/*
 * Holds optional video statistics; each field defaults to null, so RTCVideoStats() yields all
 * nulls and callers can set any subset.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCVideoStats(
    val bitrate: Double? = null,
    val bytesSent: Long? = null,
    val frameRate: Double? = null,
    val resolution: RTCVideoResolution? = null,
    val roundTripTime: Double? = null
)
