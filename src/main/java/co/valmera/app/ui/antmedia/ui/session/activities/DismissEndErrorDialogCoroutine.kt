/*
 * Closes the end-error dialog if one exists, clears tutor state, then resets the room state with a
 * zero value.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class DismissEndErrorDialogCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getEndErrorDialog()?.dismiss()
        activity.clearTutorState()
        // Remaining parameters use their defaults
        activity.resetRoomState(0L)
    }
}
