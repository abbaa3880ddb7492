/*
 * Coroutine body for a connection error that ends the session. It toasts only when the activity
 * reports no connection, updates both flags, then after one second dismisses the dialog and
 * leaves.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ConnectionErrorDialogJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.isConnected) {
            activity.showToastMessage(R.string.connection_error)
        }
        activity.setReconnecting(false)
        activity.setErrorDialogShown(true)
        // The dialog stays on screen for this one second.
        delay(1000L)
        activity.connectionErrorDialog?.dismiss()
        activity.leaveRoom()
    }
}
