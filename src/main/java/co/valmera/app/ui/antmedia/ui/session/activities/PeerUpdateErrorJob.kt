/*
 * Coroutine job that shows the network-issue error string through the activity; the scope it
 * receives is not used.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope

class PeerUpdateErrorJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errorMessage = activity.getString(R.string.network_issue_tutor_end_error)
        activity.showErrorMessage(errorMessage)
    }
}
