/*
 * Every audio field defaults to null, so callers can fill in only the values they have.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCAudioStats(
    val bitrate: Double? = null,
    val bytesSent: Long? = null,
    val roundTripTime: Double? = null,
)
