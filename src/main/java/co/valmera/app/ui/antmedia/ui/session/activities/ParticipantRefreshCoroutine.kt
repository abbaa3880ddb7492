/*
 * Re-renders the participants by passing the activity's current participant list back into its
 * update method.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class ParticipantRefreshCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateParticipantList(activity.getParticipantList())
    }
}
