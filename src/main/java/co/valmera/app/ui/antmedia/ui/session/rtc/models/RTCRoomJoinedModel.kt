/*
 * Pairs a required room id with optional metadata text that stays reassignable.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCRoomJoinedModel(
    val roomId: String,
    var metaDataString: String? = null,
)
