/*
 * Runs one SessionPollCoroutine pass under NonCancellable, so cancelling the caller cannot stop
 * the count request or its 5000 ms delay partway through.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class StartSessionResponseCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(NonCancellable, SessionPollCoroutine(activity))
    }
}
