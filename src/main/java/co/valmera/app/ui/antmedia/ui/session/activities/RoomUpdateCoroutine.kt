/*
 * Coroutine body that only forwards to the activity's onRoomUpdated and ignores the given scope.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope

class RoomUpdateCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.onRoomUpdated()
    }
}
