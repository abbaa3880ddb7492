/*
 * Handles the outcome of a camera switch. A failure is reported and logged, while a success can
 * update the activity's cameraFlag and, when the facing state is 1, sets renderer mirroring from
 * the new facing.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import analytics2.ErrorCode
import app.payment.di.toZeroFlag
import live.hms.video.error.HMSException
import live.hms.video.media.settings.HMSVideoTrackSettings
import live.hms.video.sdk.HMSActionResultListener
import live.chat.LiveChatHmsEvents
import app.constants.AppLogger

class SwitchCameraResultListener(
    private val activity: HMSLiveClassActivity,
    private val updateCameraFlag: Boolean
) : HMSActionResultListener {

    override fun onError(error: HMSException) {
        activity.handleHmsError(error, ErrorCode.HMS_ERR_SWITCH_CAMERA)
        AppLogger.log("HMSLiveClassActivity", "switch Camera error: ${error.message}")
    }

    override fun onSuccess() {
        AppLogger.log("HMSLiveClassActivity", "switch Camera successFull")
        if (updateCameraFlag) {
            // This happens only when the caller requested it, and onError never touches
            // cameraFlag.
            activity.cameraFlag = toZeroFlag(activity.cameraFlag)
        }
        // With any other facing state, the mirror setting is left as it was.
        if (activity.mLiveSessionViewModel.getCameraFacingState() == 1) {
            val cameraName = LiveChatHmsEvents.sdk?.getLocalPeer()?.videoTrack?.settings?.cameraFacing?.name
            // The back camera must not be mirrored, every other facing is
            if (cameraName == HMSVideoTrackSettings.CameraFacing.BACK.name) {
                activity.binding?.localRenderer?.setMirror(false)
            } else {
                activity.binding?.localRenderer?.setMirror(true)
            }
        }
    }
}
