/*
 * Shows the activity's mic toast with the localized mic-disabled message and the microphone-off
 * icon when run as a coroutine block.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope

class MicDisabledToastCoroutine(private val activity: HMSLiveClassActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = activity.getString(R.string.mic_disabled)
        activity.showMicToast(message, R.drawable.ic_new_microphone_toast_off)
    }
}
