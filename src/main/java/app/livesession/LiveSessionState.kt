/*
 * Keeps the chat-enabled flag and the fallback alert. The context parameter is not used.
 */
package app.livesession

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * Room state of one live session that outlives a screen rotation: whether chat is on, and the
 * alert raised when playback falls back to the stream.
 */
class LiveSessionState(@Suppress("UNUSED_PARAMETER") context: Context) {

    private var chatEnabled = true

    val fallbackAlertLiveData = MutableLiveData<Boolean>()

    fun isChatEnabled(): Boolean = chatEnabled

    fun setChatEnabled(enabled: Boolean) {
        chatEnabled = enabled
    }

    fun reset() {
        // Restores the starting state: chat on, and the alert posted as false so observers hide
        // it.
        chatEnabled = true
        fallbackAlertLiveData.postValue(false)
    }
}
