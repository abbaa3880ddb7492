/*
 * Lists every event an RtcManager reports upward. LiveSessionPresenter implements it and is passed
 * to the provider as rtcManagerCallback, so each call here lands in one of its overrides and from
 * there reaches the LiveSessionView. The events cover connection state, media and hand-raise
 * flags, stats, participants, chat, dialogs and the end of the session.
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

interface RtcCallback {

    /**
     * This is the general channel: lifecycle changes and mic or hand-raise updates arrive as
     * RtcCallbackState values.
     */
    fun dispatchAction(callbackStates: RtcCallbackState)

    fun setMicMuted(muted: Boolean)

    fun setCameraOn(on: Boolean)

    fun setHandRaised(raised: Boolean)

    fun updatePlayerStats(playerStatsModel: RTCPlayerStats)

    fun onReconnected()

    fun updateRtcStats(rtcStats: RTCStatsReport)

    fun updateLocalAudioStats(audioStats: RTCAudioStats)

    fun updateLocalVideoStats(hmsLocalVideoStats: RTCVideoStats)

    fun updateRemoteAudioStats(audioStats: RTCRemoteAudioStats)

    fun updateRemoteVideoStats(videoStats: RTCRemoteVideoStats)

    fun setHandRaiseVisible(visible: Boolean)

    /**
     * onComplete defaults to null, so a manager may call this with only the track state; the
     * presenter forwards it to the view's changeRole either way.
     */
    fun postStudentTrackAddedState(trackState: TrackUpdateState, onComplete: (() -> Unit)? = null)

    fun showRoleDialog(rtcPeerModel: RTCPeerModel)

    fun setPrivateChat(isPrivate: Boolean)

    fun addChatMessage(chat: ChatMessage)

    fun addParticipant(trackState: TrackUpdateState)

    fun removeParticipant(trackState: TrackUpdateState)

    fun showDialog(rtcErrorModel: RtcErrorModel)

    fun refreshUi()

    fun showParticipants(participants: RoomParticipants)

    fun handleEvent(rtcMessageModel: RtcMessageModel)

    fun setChatEnabled(mChatEnabled: Boolean, privateChatEnabled: Boolean)

    fun setBlockedUsers(apply: ArrayList<String>)

    fun endSession()

    fun setPinnedMessage(pinnedMessage: PinnedChatData)

    fun finishScreen()

    fun showMessage(audioTrack: RtcVolumeListener)

    fun showError(message: String?)

    fun showToast(roomId: String)
}
