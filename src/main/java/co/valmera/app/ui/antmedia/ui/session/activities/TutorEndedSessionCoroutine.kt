/*
 * Handles the tutor ending the session by stopping playback timers, clearing tutor state, showing
 * a tutor-ended toast and marking the session as ended.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope

class TutorEndedSessionCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.stopPlaybackTimers()
        activity.clearTutorState()
        val message = activity.getString(R.string.tutor_ended_session)
        activity.showToast(message, 1)
        activity.setSessionEnded(true)
    }
}
