/*
 * Holds one lost-packet count as a Long, unlike the remote models' Int.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCStats(
    val packetsLost: Long,
)
