/*
 * Handles the result of sending a student audio status message: on success it applies the mute
 * flag locally, and on error it only logs.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import live.chat.LiveChatHmsEvents
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.models.HMSMessage
import app.constants.AppLogger

private class StudentAudioStatusListener(
    val muted: Boolean,
    val activity: HMSLiveClassActivity
) : HMSMessageResultListener {
    override fun onError(error: HMSException) {
        AppLogger.e("HMSLiveClassActivity", "postStudentAudioStatus: Error: ${error.message}")
    }

    /**
     * The local track, the view model flag and the button change only after the send succeeds, so
     * a failed send leaves the previous audio state.
     */
    override fun onSuccess(hmsMessage: HMSMessage) {
        LiveChatHmsEvents.sdk?.localPeer?.audioTrack?.setMute(muted)
        val liveSessionViewModel = activity.mLiveSessionViewModel
        liveSessionViewModel.toggleVoice = muted
        activity.updateAudioButton(muted)
        AppLogger.d("HMSLiveClassActivity", hmsMessage.message)
    }
}
