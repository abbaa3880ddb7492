/*
 * Listens for the result of a role change to student in two modes: the primary constructor names
 * one peer, and the secondary one carries the room participants and activity with a null peer.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.models.HMSPeer
import app.constants.AppLogger

class StudentRoleChangeListener(
    val peer: HMSPeer?
) : HMSActionResultListener {
    private var participants: HMSRoomParticipants? = null
    private var activity: HMSLiveClassActivity? = null

    /**
     * Passing null as the peer selects the participants mode, in which onSuccess applies the
     * student role.
     */
    constructor(
        participants: HMSRoomParticipants?,
        activity: HMSLiveClassActivity,
    ) : this(null) {
        this.participants = participants
        this.activity = activity
    }

    override fun onError(error: HMSException) {
        if (peer != null) {
            AppLogger.d("HMSLiveClassActivity","changeRole to student: onError for peer: ${peer.name}: ${error.description}")
        } else {
            AppLogger.e("HMSLiveClassActivity", "changeRole to student: onError: ${error.description}")
        }
    }

    /**
     * In peer mode a success is only logged; otherwise the role is applied only when participants
     * is non-null and activity is set.
     */
    override fun onSuccess() {
        if (peer != null) {
            AppLogger.d("HMSLiveClassActivity","changeRole to student: onSuccess for peer: ${peer.name}:")
            return
        }
        val participants = participants
        if (participants != null) {
            activity?.mLiveSessionViewModel?.applyStudentRole(participants)
        }
        AppLogger.d("HMSLiveClassActivity", "changeRole to student: onSuccess:")
    }
}
