/*
 * Handles removal from the room: marks the activity as reconnecting, builds the ended-live message
 * with code "101", and hands it to notifyRemoved after one second.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RemovedFromRoomJob(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.setReconnecting(true)
        val errMsg = activity.getString(R.string.label_ended_live_error, "101")
        delay(1000L)
        activity.mLiveSessionViewModel.notifyRemoved(errMsg)
    }
}
