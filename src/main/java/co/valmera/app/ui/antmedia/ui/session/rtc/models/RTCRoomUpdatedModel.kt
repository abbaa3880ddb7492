/*
 * Carries one optional URL string, which defaults to null when omitted.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCRoomUpdatedModel(
    val hlsUrlFromHMS: String? = null,
)
