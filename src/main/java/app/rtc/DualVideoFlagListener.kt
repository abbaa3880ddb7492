/*
 * Retries the dual-videos flag post on failure, counting attempts in hmsManager.joinState up to
 * maxRetryCount; a success resets the counter to 0.
 */
package app.rtc

import app.constants.AppLogger
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class DualVideoFlagListener(private val value: Any?, private val hmsManager: HMSManager, private val enabled: Boolean) : HMSActionResultListener {

    override fun onError(error: HMSException) {
        AppLogger.d("LiveSessionActivity HMSManager", "Dual Videos Flag Post got failed for value: $value with error message: ${error.message}")
        hmsManager.joinState += 1
        // With maxRetryCount 3, failures one to three each retry with the same arguments, and the
        // fourth failure stops retrying.
        if (hmsManager.joinState <= hmsManager.maxRetryCount) {
            hmsManager.updateDualVideosFlag(enabled, value)
        }
    }

    override fun onSuccess() {
        hmsManager.joinState = 0
        AppLogger.d("LiveSessionActivity HMSManager", "Dual Videos Flag Posted Successfully for value: $value")
    }
}
