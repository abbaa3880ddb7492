package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import app.constants.AppLogger

class StudentRoleChangeListener(
    private val participants: HMSRoomParticipants?,
    private val activity: HMSLiveClassActivity,
) : HMSActionResultListener {

    /**
     * A failed role change is only logged; no state or UI is rolled back.
     */
    override fun onError(error: HMSException) {
        AppLogger.e("HMSLiveClassActivity", "changeRole to student: onError: ${error.description}")
    }

    /**
     * The student role is applied to the view model only when participants were supplied; the log
     * line runs either way.
     */
    override fun onSuccess() {
        if (participants != null) {
            activity.mLiveSessionViewModel.applyStudentRole(participants)
        }
        AppLogger.d("HMSLiveClassActivity", "changeRole to student: onSuccess:")
    }
}
