/*
 * Holds received audio metrics, each nullable and defaulting to null.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCRemoteAudioStats(
    val bitrate: Double? = null,
    val bytesReceived: Long? = null,
    val jitter: Double? = null,
    val packetsLost: Int? = null,
)
