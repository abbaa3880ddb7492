/*
 * Carries one RTC error to the view through showDialog: the SDK name, a code, several messages, a
 * terminal flag, an RtcErrorType and optional analytics properties.
 */
package app.rtc

data class RtcErrorModel(
    val typeOfSdk: String,
    val errorName: String,
    val errorDescription: String,
    val errorCode: Int,
    val errorMessage: String,
    val localizedMessage: String?,
    val isTerminal: Boolean,
    val rtcErrorType: RtcErrorType,
    val toAnalyticsProperties: HashMap<String, Any>?
) {
    /**
     * Prints every field under the label RTCErrorModel.
     */
    override fun toString(): String {
        return "RTCErrorModel(typeOfSdk=$typeOfSdk, errorName=$errorName, errorDescription=$errorDescription, errorCode=$errorCode, errorMessage=$errorMessage, localizedMessage=$localizedMessage, isTerminal=$isTerminal, rtcErrorType=$rtcErrorType, toAnalyticsProperties=$toAnalyticsProperties)"
    }
}
