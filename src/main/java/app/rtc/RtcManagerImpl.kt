/*
 * Declares an RtcManager implementation constructed from a Context, an RtcManagerModel and an
 * RtcCallback, with overrides for session start and stop, local and remote audio and video state,
 * metadata, participants, hand raising, messaging and recording.
 */
package app.rtc

import android.content.Context
import app.dialog2.LiveExoPlayer
import app.liveclass.demo.HandRaiseState
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HMSMetaDataValues
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCConfig

class RtcManagerImpl(
    context: Context,
    rtcManagerModel: RtcManagerModel,
    rtcManagerCallback: RtcCallback) : RtcManager {

    override fun setStatus(isAudio: Boolean, isVideo: Boolean, sHMSMeetingURL: String) {
        TODO("Not yet implemented")
    }

    override fun updateMediaState(isAudio: Boolean, isVideo: Boolean) {
        TODO("Not yet implemented")
    }

    override fun lookupValue(role: String): String? {
        TODO("Not yet implemented")
    }

    override fun getStudentMetaData(): HmsStudentMetaData? {
        TODO("Not yet implemented")
    }

    override fun setLocalState(isAudio: Boolean, isVideo: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setRemoteState(isAudio: Boolean, isVideo: Boolean) {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun applyMetaData(hmsMetaData: HMSMetaData) {
        TODO("Not yet implemented")
    }

    override fun setVideoEnabled(isEnabled: Boolean, sendStatus: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setAudioEnabled(isEnabled: Boolean, sendStatus: Boolean) {
        TODO("Not yet implemented")
    }

    override fun isConnected(): Boolean {
        TODO("Not yet implemented")
    }

    override fun sendEvent(isBroadcast: Boolean, event: String?, data: Any?) {
        TODO("Not yet implemented")
    }

    override fun setRecording(isRecording: Boolean) {
        TODO("Not yet implemented")
    }

    override fun fetchToken(roleType: String, peerUserId: String, callback: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun updateMetaDataValues(hmsMetaDataValues: HMSMetaDataValues, enableAudio: Boolean, enableVideo: Boolean) {
        TODO("Not yet implemented")
    }

    override fun removeParticipant(participant: RoomParticipants, isLocal: Boolean, onRoleChangeResult: (Boolean) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun setHandRaised(isRaised: Boolean, isStudent: Boolean) {
        TODO("Not yet implemented")
    }

    override fun muteParticipant(pinnedMessage: String, isLocal: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateParticipantList(usersList: ArrayList<String>, isEnabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun addParticipant(participant: RoomParticipants, isEnabled: Boolean, userBaseModel: UserBaseModel, onRoleChangeResult: (Boolean) -> Unit) {
        TODO("Not yet implemented")
    }

    override fun startSession() {
        TODO("Not yet implemented")
    }

    override fun stopSession() {
        TODO("Not yet implemented")
    }

    override fun dispatchMessage(methodType: HMSManager.MessageMethod, message: String, type: String) {
        TODO("Not yet implemented")
    }

    override fun setActiveSpeaker(roleType: String) {
        TODO("Not yet implemented")
    }

    override fun toggleMute() {
        TODO("Not yet implemented")
    }

    override fun applyConfig(rtcConfig: RTCConfig) {
        TODO("Not yet implemented")
    }

    override fun handleEntry(isStudent: Boolean, hrStatus: HandRaiseState, userBaseModel: UserBaseModel) {
        TODO("Not yet implemented")
    }

    override fun isScreenSharing(): Boolean {
        TODO("Not yet implemented")
    }

    override fun attachListener(liveExo: LiveExoPlayer) {
        TODO("Not yet implemented")
    }

    override fun disconnect() {
        TODO("Not yet implemented")
    }

}
