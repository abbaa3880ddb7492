package co.valmera.app.data.model.antmedia

import app.constants.AppUtils
import co.valmera.app.data.model.hms.HmsStudentMetaData
import live.hms.video.sdk.models.HMSPeer

/**
 * Mutable data class, so equals and hashCode follow the current field values and change when a
 * field is reassigned.
 */
data class HMSRoomParticipants(

    /*to show peer name*/
    var name: String?,

    /*to save peer id*/
    var connectionID: String,

    var participantImage: Int,

    /*to check if peer is muted*/
    var isMuted: Boolean,

    /*to check if hand is raised*/
    var isHandRaiseRequested: Boolean,

    var requestStatus: Int,

    /*to save user type*/
    var userType: Int,

    /*to get peer's unique id*/
    var uniqueID: Int,

    var hmsUniqueID: String,

    /*to check if peer is calling*/
    var isStudentCalling: Boolean,

    /*to get peer object*/
    var hmsPeer: HMSPeer?,

    /*to set details of peer*/
    var studentMetaData: HmsStudentMetaData?,

    /*to save peer image url*/
    val peerImageUrl: String? = null
) {
    /*to save whether hand raise request was accepted*/
    var isHandRaiseStatusAccepted: Boolean? = null

    /*to save count of duplicate tutor specific entries*/
    var countDuplicateTutorSpecific = 1

    /*to save acronym of name*/
    var nameAcronym: String? = null

    /**
     * init sees only constructor values, so changing name or peerImageUrl later leaves nameAcronym
     * stale.
     */
    init {
        // the acronym is only computed when there is no image url
        if (peerImageUrl.isNullOrEmpty()) {
            // A null name leaves nameAcronym null even when there is no image url.
            name?.let { nameAcronym = AppUtils.getInstance().getInitials(it) }
        }
    }
}
