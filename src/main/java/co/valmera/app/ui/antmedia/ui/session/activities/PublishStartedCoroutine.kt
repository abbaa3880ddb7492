/*
 * Logs that publishing started for a stream and, when the stream id is present, emits a
 * participant event for it through the chat manager.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import live.chat2.LiveChatManager
import kotlinx.coroutines.CoroutineScope
import app.constants.AppLogger

class PublishStartedCoroutine(private val streamId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.d("HMSLiveClassActivity", "onPublishStarted: $streamId")
        streamId?.let { id ->
            LiveChatManager.getInstance().emitParticipantEvent(false, 154, id)
        }
    }
}
