/*
 * Sets the flags opposite to ConnectionErrorDialogJob, waits one second, dismisses the error
 * dialog, restarts the session and moves the seek position back to zero.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ErrorDialogResetJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.setReconnecting(true)
        activity.setErrorDialogShown(false) // Reset the error dialog shown flag
        delay(1000L)
        activity.connectionErrorDialog?.dismiss()
        activity.restartSession()
        activity.updateSeekPosition(0L)
    }
}
