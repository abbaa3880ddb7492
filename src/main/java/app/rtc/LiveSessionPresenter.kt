/*
 * Sits between the screen and the RTC layer. initialize stores the LiveSessionView, builds an
 * Agora or HMS RtcManager from RtcManagerModel.typeOfSDK, and registers itself as that manager's
 * RtcCallback. After that, events flow from the manager to this presenter to the view through the
 * RtcCallback overrides, and the screen's commands flow from the view to this presenter to the
 * manager through the plain methods. Every call uses a safe call on one of the two nullable
 * fields, so before initialize, or when no manager was built, commands do nothing and queries
 * return null. initialize must therefore come first for any other call to have an effect.
 */
package app.rtc

import android.content.Context
import app.dialog2.LiveExoPlayer
import app.rtc.HMSManager.MessageMethod
import app.liveclass.demo.HandRaiseState
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import live.hms.video.sdk.HMSSDK
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.data.model.hms.PinnedChatData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCPlayerStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteAudioStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCRemoteVideoStats
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCStatsReport
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCVideoStats

class LiveSessionPresenter : RtcCallback {
    /**
     * The manager built by initialize. It is null until then, or when typeOfSDK matched no branch,
     * and every command and query below reaches it only through a safe call.
     */
    private var presenter: RtcManager? = null
    /**
     * The view that receives each event the manager reports. It is set by initialize, and while it
     * is null the RtcCallback overrides drop their events.
     */
    private var callback: LiveSessionView? = null

    override fun onReconnected() {
        callback?.disconnect()
    }

    override fun updateRemoteAudioStats(audioStats: RTCRemoteAudioStats) {
        callback?.updateRemoteAudioStats(audioStats)
    }

    override fun updateRemoteVideoStats(videoStats: RTCRemoteVideoStats) {
        callback?.updateRemoteVideoStats(videoStats)
    }

    override fun showError(message: String?) {
        callback?.showError(message)
    }

    override fun showToast(roomId: String) {
        callback?.showToast(roomId)
    }

    override fun showMessage(audioTrack: RtcVolumeListener) {
        callback?.showMessage(audioTrack)
    }

    override fun updatePlayerStats(playerStatsModel: RTCPlayerStats) {
        callback?.updatePlayerStats(playerStatsModel)
    }

    override fun setHandRaised(raised: Boolean) {
        callback?.setHandRaised(raised)
    }

    override fun finishScreen() {
        callback?.finishScreen()
    }

    override fun setChatEnabled(mChatEnabled: Boolean, privateChatEnabled: Boolean) {
        callback?.setChatEnabled(mChatEnabled, privateChatEnabled)
    }

    override fun setMicMuted(muted: Boolean) {
        callback?.setMicMuted(muted)
    }


    override fun endSession() {
        callback?.resetSession()
    }

    override fun setCameraOn(on: Boolean) {
        callback?.setCameraOn(on)
    }

    /**
     * Connection changes and mic or hand-raise updates arrive here as RtcCallbackState values and
     * reach the view unchanged.
     */
    override fun dispatchAction(callbackStates: RtcCallbackState) {
        callback?.dispatchAction(callbackStates)
    }

    override fun refreshUi() {
        callback?.refreshUi()
    }

    override fun setHandRaiseVisible(visible: Boolean) {
        callback?.setHandRaiseVisible(visible)
    }

    override fun setBlockedUsers(apply: ArrayList<String>) {
        callback?.setBlockedUsers(apply)
    }

    /**
     * The view receives this report as changeRole. onComplete is passed through as it came, so it
     * may still be null when the view gets it.
     */
    override fun postStudentTrackAddedState(trackState: TrackUpdateState, onComplete: (() -> Unit)?) {
        callback?.changeRole(trackState, onComplete)
    }

    override fun showParticipants(participants: RoomParticipants) {
        callback?.showParticipants(participants)
    }

    override fun addParticipant(trackState: TrackUpdateState) {
        callback?.addParticipant(trackState)
    }

    override fun removeParticipant(trackState: TrackUpdateState) {
        callback?.removeParticipant(trackState)
    }

    override fun showDialog(rtcErrorModel: RtcErrorModel) {
        callback?.showDialog(rtcErrorModel)
    }

    override fun handleEvent(rtcMessageModel: RtcMessageModel) {
        callback?.handleEvent(rtcMessageModel)
    }

    override fun addChatMessage(chat: ChatMessage) {
        callback?.addChatMessage(chat)
    }

    override fun setPinnedMessage(pinnedMessage: PinnedChatData) {
        callback?.setPinnedMessage(pinnedMessage)
    }

    override fun showRoleDialog(rtcPeerModel: RTCPeerModel) {
        callback?.showRoleDialog(rtcPeerModel)
    }

    override fun updateLocalVideoStats(hmsLocalVideoStats: RTCVideoStats) {
        callback?.updateLocalVideoStats(hmsLocalVideoStats)
    }

    override fun updateLocalAudioStats(audioStats: RTCAudioStats) {
        callback?.updateLocalAudioStats(audioStats)

    }

    override fun updateRtcStats(rtcStats: RTCStatsReport) {
        callback?.updateRtcStats(rtcStats)
    }

    override fun setPrivateChat(isPrivate: Boolean) {
        callback?.setPrivateChat(isPrivate)
    }

    /**
     * Returns null rather than false when no manager exists, so "not initialized" stays distinct
     * from "not connected"; isScreenSharing behaves the same way.
     */
    fun isConnected(): Boolean? {
        return presenter?.isConnected()
    }

    fun isScreenSharing(): Boolean? {
        return presenter?.isScreenSharing()
    }

    fun applyConfig(hmsConfig: RTCConfig) {
        presenter?.applyConfig(hmsConfig)
    }

    /**
     * Only the manager is released. This object's presenter and callback fields keep their
     * references afterwards.
     */
    fun release() {
        presenter?.release()
    }

    fun initialize(
        context: Context,
        rtcManagerModel: RtcManagerModel,
        liveSessionViewModelCallback: LiveSessionView
    ) {
        // The view is stored before the manager is created, so any callback raised while create
        // runs already has a target.
        callback = liveSessionViewModelCallback
        // typeOfSDK is matched as an exact, case-sensitive string. "agora" and "hms" build a
        // manager, while any other value (for example "HMS") builds none and leaves presenter at
        // its previous value, which is null on a first call.
        when (rtcManagerModel.typeOfSDK) {
            "agora" -> {
                // Passing this as rtcManagerCallback is what routes the manager's events back
                // through the overrides above to the view.
                presenter = RtcProvider.Agora(
                    context = context,
                    initModel = rtcManagerModel,
                    rtcManagerCallback = this
                ).create()
            }

            "hms" -> {
                // getHmsSdk returns an SDK only if the manager created here is an HMSManager. For
                // an Agora manager the cast fails and it returns null.
                presenter = RtcProvider.Hms(
                    context = context,
                    initModel = rtcManagerModel,
                    rtcManagerCallback = this
                ).create()

            }
        }
    }

    /** The 100ms SDK of the room, once initialize made an HMS manager; the screen hands it to the chat. */
    fun getHmsSdk(): HMSSDK? = (presenter as? HMSManager)?.hmsSdk

    fun getStudentMetaData(): HmsStudentMetaData? {
        return presenter?.getStudentMetaData()
    }

    fun muteParticipant(pinnedMessage: String, participantState: Boolean) {
        presenter?.muteParticipant(pinnedMessage, participantState)
    }

    fun applyMetaData(hmsMetaData: HMSMetaData) {
        presenter?.applyMetaData(hmsMetaData)
    }

    fun setAudioEnabled(participantState: Boolean, notifyPeers: Boolean) {
        presenter?.setAudioEnabled(participantState, notifyPeers)
    }

    fun setVideoEnabled(participantState: Boolean, notifyPeers: Boolean) {
        presenter?.setVideoEnabled(participantState, notifyPeers)
    }

    fun toggleMute() {
        presenter?.toggleMute()
    }

    fun handleEntry(isTutor: Boolean, hrStatus: HandRaiseState, userBaseModel: UserBaseModel) {
        presenter?.handleEntry(isTutor, hrStatus, userBaseModel)
    }

    fun updateMetaDataValues(
        hmsMetaDataValues: HMSMetaDataValues,
        removeRequested: Boolean,
        sendMessageToPeers: Boolean
    ) {
        presenter?.updateMetaDataValues(hmsMetaDataValues, removeRequested, sendMessageToPeers)
    }

    fun disconnect() {
        presenter?.disconnect()

    }

    fun setHandRaised(isHandRaised: Boolean, sendToPeers: Boolean) {
        presenter?.setHandRaised(isHandRaised, sendToPeers)
    }

    fun setStatus(isHandRaised: Boolean, resetStatus: Boolean, sHMSMeetingURL: String) {
        presenter?.setStatus(isHandRaised, resetStatus, sHMSMeetingURL)

    }

    /**
     * Unlike the RtcCallback override of the same name, which reports a participant to the view,
     * this overload sends the request down to the manager. onRoleChangeResult is handed on, and
     * its Boolean comes from the manager.
     */
    fun addParticipant(
        participant: RoomParticipants,
        add: Boolean,
        userBaseModel: UserBaseModel,
        onRoleChangeResult: (Boolean) -> Unit,
    ) {
        presenter?.addParticipant(participant, add, userBaseModel, onRoleChangeResult)
    }

    /**
     * This is the manager-bound counterpart of removeParticipant(TrackUpdateState), and the result
     * lambda is passed on as given.
     */
    fun removeParticipant(
        participant: RoomParticipants,
        remove: Boolean,
        onRoleChangeResult: (Boolean) -> Unit,
    ) {
        presenter?.removeParticipant(participant, remove, onRoleChangeResult)

    }

    /** True while a poll runs in the room; the live class screen sets it when it launches one. */
    private var pollActive = false

    /**
     * The poll flag lives only in this object. It starts false, changes only through
     * setPollActive, and is never passed to the manager.
     */
    fun isPollActive(): Boolean = pollActive

    fun setPollActive(isActive: Boolean) {
        pollActive = isActive
    }

    fun attachListener(liveExo: LiveExoPlayer) {
        presenter?.attachListener(liveExo)
    }

    fun setActiveSpeaker(roleType: String) {
        presenter?.setActiveSpeaker(roleType)
    }

    fun dispatchMessage(methodType: MessageMethod, message: String, type: String) {
        presenter?.dispatchMessage(methodType, message, type)
    }

    fun setRecording(status: Boolean) {
        presenter?.setRecording(status)
    }

    /**
     * The manager's fetchToken takes a non-null completion, so a null onComplete is replaced by an
     * empty lambda before the call.
     */
    fun fetchToken(roleType: String, peerUserId: String, onComplete: (() -> Unit)?) {
        presenter?.fetchToken(roleType, peerUserId, onComplete ?: {})
    }

    fun sendEvent(removeRequested: Boolean, message : String?, properties: Any?) {
        presenter?.sendEvent(removeRequested, message, properties)
    }

    fun updateParticipantList(usersList: ArrayList<String>, participantStatus: Boolean) {
        presenter?.updateParticipantList(usersList, participantStatus)
    }

    fun updateMediaState(requiredRole: Boolean, currentPeer: Boolean) {
        presenter?.updateMediaState(requiredRole, currentPeer)
    }

    fun stopSession() {
        presenter?.stopSession()
    }

    fun startSession() {
        presenter?.startSession()
    }

    fun setLocalState(accepted: Boolean, finishCurrentActivity: Boolean) {
        presenter?.setLocalState(accepted, finishCurrentActivity)
    }

    fun setRemoteState(showStopSharingDialog: Boolean, showToastMessage: Boolean) {
        presenter?.setRemoteState(showStopSharingDialog, showToastMessage)
    }

    /**
     * Returns null when no manager exists; otherwise it returns whatever the manager's lookupValue
     * gives for role.
     */
    fun getRoleValue(role: String): String? {
        return presenter?.lookupValue(role)
    }
}
