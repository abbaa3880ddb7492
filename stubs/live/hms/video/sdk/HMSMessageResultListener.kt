// Stand-in for the 100ms video SDK's message-send callback
// (live.hms.video.sdk.HMSMessageResultListener). Callers override onError either with or without
// the message that failed, so both forms are here; the SDK calls the two-argument one.
package live.hms.video.sdk

import live.hms.video.error.HMSException
import live.hms.video.sdk.models.HMSMessage

interface HMSMessageResultListener {
    fun onSuccess(hmsMessage: HMSMessage)

    fun onError(error: HMSException) {}

    fun onError(error: HMSException, hmsMessage: HMSMessage) = onError(error)
}
