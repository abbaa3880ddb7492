/*
 * The settings passed to initialize. typeOfSDK picks the manager ("agora" or "hms"), and the whole
 * model is handed to the chosen provider.
 */
package app.rtc

data class RtcManagerModel(
    val typeOfSDK: String,
    val sessionID: String,
    val isTutor: Boolean,
    val currentUserName: String,
    val sHMSAuthToken: String,
    val allowHwEchoCancellation: Boolean
) {
    override fun toString(): String {
        return "RTCManagerModel(typeOfSDK=$typeOfSDK, sessionID=$sessionID, isTutor=$isTutor, currentUserName=$currentUserName, sHMSAuthToken=$sHMSAuthToken, allowHwEchoCancellation=$allowHwEchoCancellation)"
    }
}
