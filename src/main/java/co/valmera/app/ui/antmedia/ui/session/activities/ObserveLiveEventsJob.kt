/*
 * Coroutine job that subscribes to the live chat manager's event bus and logs each
 * tutor-video-disabled event, ignoring every other event type.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import events.TutorVideoDisabledEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import live.chat2.LiveChatManager
import app.constants.AppLogger

class ObserveLiveEventsJob : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val channel = LiveChatManager.getInstance().getEventBus().openSubscription()
        // consumeEach suspends for as long as the subscription stays open and cancels the channel
        // when it finishes or fails, so cancelling the calling scope is what ends this job.
        channel.consumeEach { uiEvent ->
            when (uiEvent) {
                is TutorVideoDisabledEvent -> {
                    AppLogger.d("HMSLiveClassActivity", "OnTutorVideoDisabled")
                }
            }
        }
    }
}
