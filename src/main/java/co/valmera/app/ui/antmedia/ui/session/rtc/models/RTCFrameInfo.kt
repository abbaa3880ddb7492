/*
 * Holds the dropped and total frame counts, for example 3 dropped of 300.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCFrameInfo(
    val droppedFrameCount: Int,
    val totalFrameCount: Int,
)
