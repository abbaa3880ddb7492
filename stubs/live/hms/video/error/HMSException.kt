// Stand-in for the 100ms video SDK's error type (live.hms.video.error.HMSException), which no
// registry serves: the in-process room (see live.hms.video.sdk.HMSSDK) reports its failures with it.
package live.hms.video.error

class HMSException(
    val code: Int,
    val name: String,
    val description: String,
    override val message: String,
    val isTerminal: Boolean = false
) : Exception(message) {

    fun toAnalyticsProperties(): HashMap<String, Any> = hashMapOf(
        "error_code" to code,
        "error_name" to name,
        "error_description" to description,
        "error_message" to message,
        "error_is_terminal" to isTerminal
    )
}
