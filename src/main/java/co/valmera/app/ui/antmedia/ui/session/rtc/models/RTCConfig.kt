/*
 * Only metadata is a var, so it can be set after construction.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

data class RTCConfig(
    val userName: String? = null,
    val authToken: String? = null,
    var metadata: String? = null
)
