/*
 * Runs the optional callback only after a successful role change. A null callback is allowed, and
 * on failure the error is logged and the callback never runs.
 */
package app.rtc

import app.constants.AppLogger
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class StudentRoleListener(private val callback: (() -> Unit)?) : HMSActionResultListener {

    override fun onError(error: HMSException) {
        AppLogger.e("LiveSessionActivity HMSManager", "changeRole to student: onError: ${error.description}")
    }

    override fun onSuccess() {
        AppLogger.d("LiveSessionActivity HMSManager", "changeRole to student: onSuccess:")
        callback?.invoke()
    }
}
