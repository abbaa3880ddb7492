/*
 * Adapts the SDK's action-result callbacks to one lambda, passing true on success and false on any
 * error.
 */
package app.rtc

import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class BooleanResultListener(val callback: (successful: Boolean) -> Unit) : HMSActionResultListener {
    override fun onError(error: HMSException) = callback(false)
    override fun onSuccess() = callback(true)
}
