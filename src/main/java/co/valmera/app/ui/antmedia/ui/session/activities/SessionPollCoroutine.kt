/*
 * Requests the hybrid-session student count once, then suspends 5000 ms, so a caller that repeats
 * it starts at most one request every five seconds.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SessionPollCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mLiveSessionViewModel.callGetStudentCountForHybridSession()
        delay(5000L)
    }
}
