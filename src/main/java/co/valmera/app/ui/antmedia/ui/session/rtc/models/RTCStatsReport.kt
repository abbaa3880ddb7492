/*
 * Wraps one RTCStats value as combined, with data-class equality, copying and toString.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCStatsReport(
    val combined: RTCStats
)
