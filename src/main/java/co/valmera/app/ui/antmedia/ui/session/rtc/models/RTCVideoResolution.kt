/*
 * Pairs a height with a width; both must be passed but either may be null.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCVideoResolution(
    val height: Int?,
    val width: Int?
)
