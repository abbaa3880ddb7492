/*
 * Logs the result of a role change for one peer, naming that peer on both success and failure, and
 * triggers no further action.
 */
package app.rtc

import app.constants.AppLogger
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.models.HMSPeer

class PeerRoleListener(private val peer: HMSPeer) : HMSActionResultListener {

    override fun onError(error: HMSException) {
        AppLogger.d("LiveSessionActivity HMSManager", "changeRole to student: onError for ${peer.name}: ${error.description}")
    }

    override fun onSuccess() {
        AppLogger.d("LiveSessionActivity HMSManager", "changeRole to student: onSuccess for ${peer.name}")
    }
}
