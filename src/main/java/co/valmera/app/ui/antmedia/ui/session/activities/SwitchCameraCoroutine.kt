/*
 * Requests a camera switch on the local peer's video track with a SwitchCameraResultListener, then
 * refreshes camera state.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import kotlinx.coroutines.CoroutineScope
import live.chat.LiveChatHmsEvents

class SwitchCameraCoroutine(private val activity: HMSLiveClassActivity, private val updateCameraFlag: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveChatHmsEvents.sdk?.getLocalPeer()?.videoTrack?.switchCamera(
            SwitchCameraResultListener(activity, updateCameraFlag)
        )
        // Runs even when there is no track, and does not wait for the switch result.
        activity.refreshCameraState()
    }
}
