/*
 * Sets the contract that each real-time session backend implements: session start, stop and
 * release, local audio and video toggles, participant roster changes, hand raising, recording,
 * messaging and metadata sync. RtcProvider hands these out through its create methods, so callers
 * work only against this interface and every backend must supply all of these members.
 */
package app.rtc

import app.dialog2.LiveExoPlayer
import app.liveclass.demo.HandRaiseState
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig

interface RtcManager {
    fun applyMetaData(metaData: HMSMetaData)
    fun updateMediaState(localStatus: Boolean, remoteStatus: Boolean)
    fun handleEntry(setBGState: Boolean, handRaiseState: HandRaiseState, metaData: UserBaseModel)
    fun updateMetaDataValues(type: HMSMetaDataValues, notifyBGState: Boolean, checkPendingUpdate: Boolean)
    fun startSession()
    fun stopSession()
    fun release()
    /**
     * The message kind is typed by HMSManager.MessageMethod, so every backend shares that nested
     * type.
     */
    fun dispatchMessage(method: HMSManager.MessageMethod, param: String, param2: String)
    fun applyConfig(rtcConfig: RTCConfig)
    fun fetchToken(fetchToken: String, tag: String, callback: () -> Unit)
    fun attachListener(rtcListener: LiveExoPlayer)
    fun isScreenSharing(): Boolean
    fun getStudentMetaData(): HmsStudentMetaData?
    fun isConnected(): Boolean
    fun lookupValue(type: String): String?
    fun sendEvent(class_event: Boolean, url: String?, params: Any?)
    fun toggleMute()
    fun disconnect()
    fun updateParticipantList(participants: ArrayList<String>, fromEventToggle: Boolean)
    /**
     * Both roster methods return nothing and report a background-state flag through the isBgState
     * callback instead.
     */
    fun addParticipant(
        participant: RoomParticipants,
        checkDuration: Boolean,
        user: UserBaseModel,
        isBgState: (Boolean) -> Unit
    )

    fun muteParticipant(participant0: String, param1: Boolean)
    fun removeParticipant(participant: RoomParticipants, checkDuration: Boolean, isBgState: (Boolean) -> Unit)
    fun setAudioEnabled(enabled: Boolean, fromSystem: Boolean)
    fun setVideoEnabled(enabled: Boolean, fromSystem: Boolean)
    /**
     * These three setters each take separate local and remote flags, and setStatus also carries a
     * status text.
     */
    fun setStatus(isLocal: Boolean, isRemote: Boolean, statusString: String)
    fun setLocalState(isLocal: Boolean, isRemote: Boolean)
    fun setRemoteState(isLocal: Boolean, isRemote: Boolean)
    fun setHandRaised(state: Boolean, checkState: Boolean)
    fun setActiveSpeaker(speakerId: String)
    fun setRecording(state: Boolean)
}
