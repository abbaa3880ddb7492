/*
 * Pairs a bandwidth estimate with the total bytes loaded; neither has a default.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCBandwidth(
    val bandwidthEstimate: Long,
    val totalBytesLoaded: Long,
)
