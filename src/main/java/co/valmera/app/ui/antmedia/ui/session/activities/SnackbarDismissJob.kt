/*
 * Dismisses the snackbar only when one exists and is shown; a null snackbar makes the check false.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class SnackbarDismissJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.snackbar?.isShown == true) {
            activity.snackbar?.dismiss()
        }
    }

}
