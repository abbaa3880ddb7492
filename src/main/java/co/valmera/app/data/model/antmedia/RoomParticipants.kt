/*
 * Mutable record of one room participant that holds both app-side flags and the SDK peer object.
 * Some properties come in pairs over the same state: muted over isMuted, isHandRaiseRequested over
 * handRaiseRequested, and handRaiseStatusAccepted over isHandRaiseStatusAccepted. Writing through
 * either name of a pair changes the same value.
 */
package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.hms.HmsStudentMetaData
import app.rtc.SDKPeer

/**
 * A participant of a live session room as the chat manager keeps it. The constructor takes the
 * names the chat manager passes; profileImage, image and hmsStudentMetaData are kept as
 * participantImage, peerImageUrl and studentMetaData, the names the lists read.
 */
class RoomParticipants(
    /*to show peer name*/
    var name: String?,

    /*to save peer id*/
    connectionID: String?,

    profileImage: Int,

    var isOwnParticipant: Boolean,

    /*to check if hand is raised*/
    var handRaiseRequested: Boolean,

    var requestStatus: Int,

    /*to save user type*/
    var userType: Int,

    /*to get peer's unique id*/
    var uniqueID: Int,

    var hmsUniqueID: String?,

    /*to check if peer is calling*/
    var isStudentCalling: Boolean,

    /*to get peer object*/
    var hmsPeer: SDKPeer?,

    hmsStudentMetaData: HmsStudentMetaData?,

    image: String? = null
) {
    var participantImage: Int = profileImage

    /**
     * A null connection id is stored as an empty string.
     */
    var connectionID: String = connectionID ?: ""

    /*to save peer image url*/
    var peerImageUrl: String? = image

    /*to set details of peer*/
    var studentMetaData: HmsStudentMetaData? = hmsStudentMetaData

    /*to check if peer is muted*/
    var isMuted: Boolean = false

    var muted: Boolean
        get() = isMuted
        @JvmName("setMutedValue")
        set(value) {
            isMuted = value
        }

    /**
     * The setter needs its own JVM name because Kotlin would call it setHandRaiseRequested, the
     * same name as the setter of handRaiseRequested.
     */
    var isHandRaiseRequested: Boolean
        get() = handRaiseRequested
        @JvmName("setIsHandRaiseRequested")
        set(value) {
            handRaiseRequested = value
        }

    /*to save whether hand raise request was accepted*/
    var isHandRaiseStatusAccepted: Boolean? = null

    /**
     * Three states: null means no decision has been recorded yet. The setter is renamed because
     * isHandRaiseStatusAccepted already produces setHandRaiseStatusAccepted.
     */
    var handRaiseStatusAccepted: Boolean?
        get() = isHandRaiseStatusAccepted
        @JvmName("setHandRaiseStatusAcceptedValue")
        set(value) {
            isHandRaiseStatusAccepted = value
        }

    /*to save count of duplicate tutor specific entries*/
    var countDuplicateTutorSpecific = 1
}
