package co.valmera.app.ui.antmedia.ui.session.activities

import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.models.HMSPeer
import app.constants.AppLogger

/**
 * Outcome of changing a peer's role to student is only logged; failures are not retried.
 */
private class StudentRoleChangeListener(
    val peer: HMSPeer
) : HMSActionResultListener {
    override fun onError(error: HMSException) {
        AppLogger.d("HMSLiveClassActivity","changeRole to student: onError for peer: ${peer.name}: ${error.description}")
    }

    override fun onSuccess() {
        AppLogger.d("HMSLiveClassActivity","changeRole to student: onSuccess for peer: ${peer.name}:")
    }
}
