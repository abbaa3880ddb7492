/*
 * Keeps the same tutor control flags as the SDK-side event object but routes every effect through
 * a LiveSessionViewModel instead of calling an SDK directly. Each toggle updates a flag, asks the
 * view model to mute or unmute local audio or video, and calls updateTutorMeta, which hands a
 * rebuilt HMSMetaData to the view model; no separate status event is sent. Chat and polls go to
 * LiveSessionChatManager in legacy mode, and otherwise through viewModel.sendRtcMessage as
 * NewMessage payloads. setViewModel must be called first, because viewModel is lateinit and any
 * use before it throws.
 */
package live.chat

import app.constants.AppLogger
import app.hms.viewmodel.LiveSessionViewModel
import app.rtc.HMSManager.MessageMethod
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson
import live.chat2.LiveSessionChatManager

object LiveChatViewModelEvents {

    private lateinit var viewModel: LiveSessionViewModel

    private var useLegacyChat: Boolean = false
    private var chatDisabled: Boolean = false
    private var tutorVideoDisabled: Boolean = false
    private var tutorMicMuted: Boolean = false
    private var handRaiseEnabled: Boolean = false
    private var recordingEnabled: Boolean = false

    private const val TAG = "LiveSessionActivity LiveChatNEvents"

    val isChatDisabled: Boolean get() = chatDisabled

    // region setup / teardown

    fun setViewModel(vm: LiveSessionViewModel) {
        viewModel = vm
    }

    fun setUseLegacyChat(useLegacyChat: Boolean) {
        this.useLegacyChat = useLegacyChat
    }

    /**
     * Clears legacy mode and the chat, video and mic flags but leaves viewModel, handRaiseEnabled
     * and recordingEnabled as they were.
     */
    fun reset() {
        useLegacyChat = false
        chatDisabled = false
        tutorVideoDisabled = false
        tutorMicMuted = false
    }

    fun setUserMetaData(tutorMicMuted: Boolean, tutorVideoDisabled: Boolean, chatDisbaled: Boolean, handRaiseEnabled: Boolean, isRecstarted: Boolean) {
        AppLogger.d(TAG, "setUserMetaData: ")
        this.chatDisabled = chatDisbaled
        this.tutorMicMuted = tutorMicMuted
        this.tutorVideoDisabled = tutorVideoDisabled
        this.handRaiseEnabled = handRaiseEnabled
        this.recordingEnabled = isRecstarted
        updateTutorMeta()
    }

    // endregion

    // region activity -> layout

    fun postTutorVideoStatus(enabled: Boolean) {
        AppLogger.d(TAG, "postTutorVideoStatus: ")

        // audioUpdate=false selects video; mute is always the opposite of enabled, matching the
        // tutorVideoDisabled value stored here.
        tutorVideoDisabled = !enabled

        if (enabled) {
            // enable tutor video
            viewModel.updateLocalMediaState(audioUpdate = false, mute = false)
        } else {
            // disable tutor video
            viewModel.updateLocalMediaState(audioUpdate = false, mute = true)
        }
        updateTutorMeta()
    }

    fun postTutorAudioStatus(enableTutorMic: Boolean) {
        AppLogger.d(TAG, "postTutorAudioStatus: ")

        // Passes audioUpdate = true with mute equal to !enableTutorMic.
        tutorMicMuted = !enableTutorMic
        if (enableTutorMic) {
            viewModel.updateLocalMediaState(audioUpdate = true, mute = false)
        } else {
            // disable tutor mic
            viewModel.updateLocalMediaState(audioUpdate = true, mute = true)
        }
        updateTutorMeta()
    }

    fun postTutorHandRaiseStatus(isHandRaiseEnabled: Boolean) {
        AppLogger.d(TAG, "postTutorHandRaiseStatus: isEnabled: $isHandRaiseEnabled")
        this.handRaiseEnabled = isHandRaiseEnabled
        updateTutorMeta()
    }

    /**
     * Only the flag and the metadata change here, so participants see the chat state solely
     * through the metadata posted by updateTutorMeta.
     */
    fun postParticipantChatStatus(enabled: Boolean) {
        AppLogger.d(TAG, "postParticipantChatFeatureStatus: ")

        chatDisabled = !enabled
        updateTutorMeta()
    }

    // endregion

    // region chat

    fun sendChatMessage(message: Messages, forTutorOnly: Boolean, isLiveMessage: Boolean) {
        if (useLegacyChat) {
            LiveSessionChatManager.getInstance().sendChatMessage(message.message)
        } else {
            // There is no tutor-role lookup here: any forTutorOnly message that is not a live
            // message goes out as GROUP_MESSAGE, and all other messages are broadcast. Unlike the
            // SDK path, no local copy of the message is added on success.
            if (forTutorOnly && !isLiveMessage) { // tutor only message for participants
                viewModel.sendRtcMessage(
                    LiveSessionChatManager.getInstance().buildNewChatMessageJson(message.message, forTutorOnly),
                    "NewMessage",
                    MessageMethod.GROUP_MESSAGE
                )
            } else {
                viewModel.sendRtcMessage(
                    LiveSessionChatManager.getInstance().buildNewChatMessageJson(message.message, forTutorOnly),
                    "NewMessage",
                    MessageMethod.BROADCAST_MESSAGE
                )
            }
        }
    }

    /**
     * Non-legacy polls are wrapped in a MessageActionModel with the PollSubmitted action and
     * broadcast as NewMessage. They share that type with chat, so only the action inside the JSON
     * tells them apart.
     */
    fun submitPoll(pollSubmissionData: SubmitPollData, selectedOption: OptionData) {
        if (useLegacyChat) {
            LiveSessionChatManager.getInstance().emitPollSubmitted(pollSubmissionData)
        } else {
            val messageActionModel = MessageActionModel(
                action = MessageAction.PollSubmitted,
                data = MessageActionData.PollSubmitted(submitPollData = pollSubmissionData)
            )
            viewModel.sendRtcMessage(messageActionModel.toJson(), "NewMessage", MessageMethod.BROADCAST_MESSAGE)
        }
    }

    /**
     * Maps the flags to the same status strings as the SDK-side object, e.g. chatDisabled=true
     * gives mChat CHAT_DISABLED, and passes the HMSMetaData object itself to the view model rather
     * than JSON.
     */
    fun updateTutorMeta() {
        AppLogger.d(TAG, "updateTutorMeta: ")
        val micStatusEvent = if (tutorMicMuted) "TUTOR_MIC_MUTED" else "TUTOR_MIC_UNMUTED"
        val videoStatusEvent = if (tutorVideoDisabled) "TUTOR_VIDEO_DISABLED" else "TUTOR_VIDEO_ENABLED"
        val chatStatusEvent = if (chatDisabled) "CHAT_DISABLED" else "CHAT_ENABLED"
        val handraiseStatusEvent = if (handRaiseEnabled) "HANDRAISE_ENABLED" else "HANDRAISE_DISABLED"
        val tutorMetaData = HMSMetaData(
            raiseHand = handraiseStatusEvent,
            tutorMic = micStatusEvent,
            tutorVideo = videoStatusEvent,
            mChat = chatStatusEvent,
            platform = "android",
            recordingEnabled = recordingEnabled
        )

        viewModel.postHmsMetaData(tutorMetaData)
    }

    // endregion
}
