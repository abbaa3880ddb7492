/*
 * Result listener for a session store action in the HMS SDK that only logs success or failure
 * under the HMSLiveClassActivity tag; the exception passed to onError is not logged.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import app.constants.AppLogger

class SessionStoreResultListener : HMSActionResultListener {
    override fun onError(error: HMSException) {
        AppLogger.d(
            "HMSLiveClassActivity",
            "Session Store: HMSActionResultListener got fails"
        )
    }

    override fun onSuccess() {
        AppLogger.d(
            "HMSLiveClassActivity",
            "Session Store: HMSActionResultListener set successfully"
        )
    }
}
