/*
 * Wraps one MessageActionModel for handleEvent, which forwards it to the view unchanged.
 */
package app.rtc

import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel

data class RtcMessageModel(
    val message: MessageActionModel
) {
    override fun toString(): String {
        return "RTCMessageModel(message=$message)"
    }
}
