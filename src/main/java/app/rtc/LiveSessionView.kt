/*
 * Declares the callbacks a live-session screen implements: participant and role changes, chat and
 * pinned-message updates, camera, mic and hand-raise state, errors and dialogs, and local, remote
 * and aggregate stream statistics. Implementations receive these as plain calls, and nothing here
 * fixes their threading or their order.
 */
package app.rtc

import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats

interface LiveSessionView {
    fun addParticipant(trackUpdate: TrackUpdateState)
    fun removeParticipant(trackUpdate: TrackUpdateState)

    fun setBlockedUsers(blocked: List<String>)
    fun setHandRaised(handRaise: Boolean)
    /**
     * onSwitch is nullable, so a caller may pass no follow-up action for the role change.
     */
    fun changeRole(trackUpdate: TrackUpdateState, onSwitch: (() -> Unit)?)
    fun disconnect()

    fun setHandRaiseVisible(visible: Boolean)
    fun showRoleDialog(tracks: RTCPeerModel)

    /**
     * The ChatUpdated branch in MessageActionListener calls this with toMyself set to false.
     */
    fun setChatEnabled(enabled: Boolean, toMyself: Boolean)
    fun setPrivateChat(canSend: Boolean)
    fun setCameraOn(status: Boolean)
    fun setMicMuted(status: Boolean)

    fun showToast(errMsg: String)
    fun addChatMessage(message: ChatMessage)
    fun setPinnedMessage(pin: PinnedChatData)
    /**
     * Receives RtcCallbackState values such as MicMuteState and HandRaiseChangeState, which the
     * message and metadata listeners dispatch.
     */
    fun dispatchAction(action: RtcCallbackState)
    fun showMessage(errModel: RtcVolumeListener)
    fun showError(errMsg: String?)
    fun showDialog(errModel: RtcErrorModel)
    fun showParticipants(participants: RoomParticipants)
    fun handleEvent(hmsMessage: RtcMessageModel)
    fun refreshUi()
    fun finishScreen()
    fun updateLocalAudioStats(audioStats: RTCAudioStats)
    fun updateLocalVideoStats(audioStats: RTCVideoStats)
    fun updateRtcStats(rtcStats: RTCStatsReport)
    fun updateRemoteAudioStats(audioStats: RTCRemoteAudioStats)
    fun updateRemoteVideoStats(videoStats: RTCRemoteVideoStats)
    fun updatePlayerStats(playerStats: RTCPlayerStats)
    fun resetSession()

}
