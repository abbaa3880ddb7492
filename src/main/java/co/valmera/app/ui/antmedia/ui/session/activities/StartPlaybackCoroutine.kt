/*
 * Starts playing the given URL and switches the screen into playback mode. It sets up the player,
 * loading state, UI and timers, hides the participant bar and status text, refreshes the UI, joins
 * chat and posts a LiveEvent on the chat bus.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import live.chat2.LiveChatManager
import events.LiveEvent
import kotlinx.coroutines.CoroutineScope

class StartPlaybackCoroutine(
    private val activity: HMSLiveClassActivity,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.initPlayer(url)
        activity.mLiveSessionViewModel.setLoading(true)
        activity.setupPlaybackUi()
        activity.startStatusTimers()
        activity.getBinding()?.participantsBar?.visibility = View.GONE
        activity.getBinding()?.statusText?.visibility = View.GONE
        activity.refreshSessionUi()
        activity.joinChatRoom()
        LiveChatManager.getInstance().getEventBus().post(LiveEvent())
    }
}
