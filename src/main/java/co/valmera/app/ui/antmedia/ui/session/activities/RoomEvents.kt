/*
 * Gives every LiveSessionView callback an empty default, so a class implementing RoomEvents
 * overrides only the events it renders and still compiles without the rest. Nothing here holds
 * state or calls back: each default returns at once and drops its argument.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import app.rtc.LiveSessionView
import app.rtc.RTCPeerModel
import app.rtc.RtcCallbackState
import app.rtc.RtcErrorModel
import app.rtc.RtcMessageModel
import app.rtc.RtcVolumeListener
import app.rtc.TrackUpdateState
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats

/**
 * The room's events as HMSLiveClassActivity takes them (LiveSessionPresenter hands them on): each
 * one the screen does not act on is let go.
 */
interface RoomEvents : LiveSessionView {
    /**
     * Joins and leaves both arrive as a TrackUpdateState; overriding only one of the pair means
     * the other event is dropped without a trace.
     */
    override fun addParticipant(trackUpdate: TrackUpdateState) {}
    override fun removeParticipant(trackUpdate: TrackUpdateState) {}
    override fun setBlockedUsers(blocked: List<String>) {}
    override fun setHandRaised(handRaise: Boolean) {}
    /**
     * The default never invokes onSwitch, so a caller waiting on it to learn that the role change
     * finished gets no call unless the screen overrides this.
     */
    override fun changeRole(trackUpdate: TrackUpdateState, onSwitch: (() -> Unit)?) {}
    /**
     * disconnect, finishScreen and resetSession are three separate events; overriding one does not
     * make the others act.
     */
    override fun disconnect() {}
    override fun setHandRaiseVisible(visible: Boolean) {}
    override fun showRoleDialog(tracks: RTCPeerModel) {}
    override fun setChatEnabled(enabled: Boolean, toMyself: Boolean) {}
    override fun setPrivateChat(canSend: Boolean) {}
    override fun setCameraOn(status: Boolean) {}
    override fun setMicMuted(status: Boolean) {}
    override fun showToast(errMsg: String) {}
    override fun addChatMessage(message: ChatMessage) {}
    override fun setPinnedMessage(pin: PinnedChatData) {}
    override fun dispatchAction(action: RtcCallbackState) {}
    override fun showMessage(errModel: RtcVolumeListener) {}
    override fun showError(errMsg: String?) {}
    override fun showDialog(errModel: RtcErrorModel) {}
    override fun showParticipants(participants: RoomParticipants) {}
    override fun handleEvent(hmsMessage: RtcMessageModel) {}
    override fun refreshUi() {}
    override fun finishScreen() {}
    /**
     * Each stats callback is independent: a screen showing both local and remote figures must
     * override each of the six that it needs.
     */
    override fun updateLocalAudioStats(audioStats: RTCAudioStats) {}
    override fun updateLocalVideoStats(audioStats: RTCVideoStats) {}
    override fun updateRtcStats(rtcStats: RTCStatsReport) {}
    override fun updateRemoteAudioStats(audioStats: RTCRemoteAudioStats) {}
    override fun updateRemoteVideoStats(videoStats: RTCRemoteVideoStats) {}
    override fun updatePlayerStats(playerStats: RTCPlayerStats) {}
    override fun resetSession() {}
}
