/*
 * Hides the participants bar when the binding exists, then has the activity recount participants,
 * as a suspend block that takes a CoroutineScope.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import kotlinx.coroutines.CoroutineScope

class FinishActivityCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding?.participantsBar?.visibility = View.GONE
        activity.updateParticipantCount()
    }
}
