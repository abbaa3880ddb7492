/*
 * Logs the outcome of a role change, then hands it to onRoleChangeResult through
 * AppUtils.runOnMainThread: true on success, false on failure. roleName appears only in the
 * success log.
 */
package app.rtc

import app.constants.AppLogger
import app.constants.AppUtils
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class RoleChangeListener(private val onRoleChangeResult: (Boolean) -> Unit,
                         private val roleName: String) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        AppLogger.e("LiveSessionActivity HMSManager", "Failed to change role: ${error.description}")
        AppUtils.runOnMainThread {
            onRoleChangeResult.invoke(false)
        }
    }

    override fun onSuccess() {
        AppLogger.d("LiveSessionActivity HMSManager", "Role changed to $roleName successfully.")
        AppUtils.runOnMainThread {
            onRoleChangeResult.invoke(true)
        }
    }
}
