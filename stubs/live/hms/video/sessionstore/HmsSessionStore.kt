// Stand-in for the 100ms video SDK's session store (live.hms.video.sessionstore): the key-value
// store shared by the members of one in-process room.
package live.hms.video.sessionstore

import live.hms.video.sdk.HMSActionResultListener

class HmsSessionStore internal constructor() {
    private val values = HashMap<String, Any?>()

    @Synchronized
    fun set(data: Any?, key: String, listener: HMSActionResultListener) {
        values[key] = data
        // Reports success immediately; the SDK calls the listener only after the server answers.
        listener.onSuccess()
    }
}
