/*
 * Holds the tutor's live-session control state in a singleton and pushes it to a room through the
 * HMS video SDK. Each toggle method flips a private flag and, for video and mic, mutes or unmutes
 * the local peer's track. It then calls updateTutorMeta to republish every flag as JSON peer
 * metadata, and most toggles also broadcast a single event name. Chat and poll sends go to
 * LiveChatManager when legacy chat is on, and otherwise through the SDK as broadcast, group or
 * direct messages. setSdk must run before any send, because while hmsSdk is null every SDK call is
 * skipped by the safe-call chains, so nothing is sent and no error is raised.
 */
package live.chat

import app.constants.AppLogger
import app.livesession.LiveEventType
import co.valmera.app.data.model.antmedia.HandRaiseMessage
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.SendNewMessage
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.hms.HMSMetaData
import com.google.gson.Gson
import live.chat2.LiveChatManager
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer

object LiveChatHmsEvents {

    private var hmsSdk: HMSSDK? = null // required for accessing local peer for post

    /**
     * When true, sendChatMessage and submitPoll hand off to LiveChatManager and skip the SDK
     * entirely.
     */
    private var useLegacyChat: Boolean = false
    /**
     * These flags are the only input to updateTutorMeta. Chat, video and mic are stored as the
     * negative (disabled, muted), while hand raise and recording are stored as the positive.
     */
    private var chatDisabled: Boolean = false
    private var tutorVideoDisabled: Boolean = false
    private var tutorMicMuted: Boolean = false
    private var handRaiseEnabled: Boolean = false
    private var recordingEnabled: Boolean = false

    private const val TAG = "LiveSessionActivity LiveChatNEvents"

    val sdk: HMSSDK? get() = hmsSdk
    val isChatDisabled: Boolean get() = chatDisabled

    // region setup / teardown

    fun setSdk(hmsSdk: HMSSDK?) {
        this.hmsSdk = hmsSdk
    }

    fun setUseLegacyChat(useLegacyChat: Boolean) {
        this.useLegacyChat = useLegacyChat
    }

    /**
     * Clears the SDK reference, legacy mode and the chat, video and mic flags; handRaiseEnabled
     * and recordingEnabled keep their last values.
     */
    fun reset() {
        hmsSdk = null
        useLegacyChat = false
        chatDisabled = false
        tutorVideoDisabled = false
        tutorMicMuted = false
    }

    /**
     * Overwrites all five flags in one step and then republishes them, so the metadata carries
     * exactly the supplied values rather than a mix of old and new.
     */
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
        var roomEvent = "TUTOR_VIDEO_DISABLED"

        // Stored as the inverse: enabled=true gives tutorVideoDisabled=false, which
        // updateTutorMeta maps to TUTOR_VIDEO_ENABLED.
        tutorVideoDisabled = !enabled

        if (enabled) {
            // enable tutor video
            hmsSdk?.localPeer?.videoTrack?.setMute(false)

            roomEvent = "TUTOR_VIDEO_ENABLED"
            AppLogger.d(TAG, "video camera enabled")
        } else {
            // disable tutor video
            hmsSdk?.localPeer?.videoTrack?.setMute(true)

            roomEvent = "TUTOR_VIDEO_DISABLED"
            AppLogger.d(TAG, "video camera disabled")
        }
        // Metadata is refreshed before the broadcast so that the peer metadata and the one-off
        // event both reflect the new state; the event name travels as the message type.
        updateTutorMeta()
        hmsSdk?.sendBroadcastMessage("", roomEvent, object : HMSMessageResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, error.message)
            }

            override fun onSuccess(message: HMSMessage) {
                AppLogger.d(TAG, "poll submit success")
            }

        })

    }

    /**
     * Mirrors postTutorVideoStatus for the audio track: enableTutorMic=false mutes the local audio
     * track, sets tutorMicMuted=true and broadcasts TUTOR_MIC_MUTED.
     */
    fun postTutorAudioStatus(enableTutorMic: Boolean) {
        AppLogger.d(TAG, "postTutorAudioStatus: ")
        var roomEvent = "TUTOR_MIC_MUTED"

        tutorMicMuted = !enableTutorMic
        if (enableTutorMic) {
            hmsSdk?.localPeer?.audioTrack?.setMute(false)
            roomEvent = "TUTOR_MIC_UNMUTED"
        } else {
            // disable tutor mic
            hmsSdk?.localPeer?.audioTrack?.setMute(true)

            roomEvent = "TUTOR_MIC_MUTED"
        }
        updateTutorMeta()
        hmsSdk?.sendBroadcastMessage("", roomEvent, object : HMSMessageResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, error.message)
            }

            override fun onSuccess(message: HMSMessage) {
                AppLogger.d(TAG, "poll submit success")
            }

        })
    }

    /**
     * Unlike the other toggles this only updates metadata and sends no broadcast event, so peers
     * see hand-raise changes only through the metadata.
     */
    fun postTutorHandRaiseStatus(isHandRaiseEnabled: Boolean) {
        AppLogger.d(TAG, "postTutorHandRaiseStatus: isEnabled: $isHandRaiseEnabled")
        this.handRaiseEnabled = isHandRaiseEnabled
        updateTutorMeta()
    }

    /**
     * Changes what participants may do rather than the tutor's own media, so no track is touched;
     * only the flag, the metadata and a CHAT_ENABLED or CHAT_DISABLED broadcast change.
     */
    fun postParticipantChatStatus(enabled: Boolean) {
        AppLogger.d(TAG, "postParticipantChatFeatureStatus: ")

        var statusEvent: String
        chatDisabled = !enabled
        if (enabled) {
            // enable chat feature for participants
            statusEvent = "CHAT_ENABLED"
        } else {
            // disable chat feature for participants
            statusEvent = "CHAT_DISABLED"
        }
        updateTutorMeta()
        hmsSdk?.sendBroadcastMessage("", statusEvent, object : HMSMessageResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, error.message)
            }

            override fun onSuccess(message: HMSMessage) {
                AppLogger.d(TAG, "poll submit success")
            }

        })
    }

    // endregion

    // region chat

    fun sendChatMessage(message: Messages, forTutorOnly: Boolean, isLiveMessage: Boolean) {
        if (useLegacyChat) {
            LiveChatManager.getInstance().sendChatMessage(message.message)
        } else {
            // Collects every room role named exactly tutor; with no SDK or no such role the list
            // is empty, which forces the broadcast branch below.
            val tutorRoles = hmsSdk?.roles?.let { roles ->
                roles.filter { role -> role.name == "tutor" }
            } ?: listOf()
            val successListener = object : HMSMessageResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.e(TAG, error.message)
                }

                // The SDK hands back the sent message, whose body is the JSON from
                // buildSendMessageJson; it is parsed as SendNewMessage and added to the local chat
                // as an outgoing message, so the sender's own message appears only after the send
                // succeeds.
                override fun onSuccess(hmsMessage: HMSMessage) {
                    val newMessage = Gson().fromJson(hmsMessage.message, SendNewMessage::class.java)

                    LiveChatManager.getInstance().addChatMessage(
                        Messages(
                            newMessage.user.name,
                            newMessage.message,
                            newMessage.sent_at,
                            LiveEventType.OUTGOING_MESSAGE.ordinal,
                            newMessage.user.id.toString(),
                            false,
                            newMessage.user.imageUrl
                        )
                    )
                }
            }

            // The group send to tutor roles needs all three conditions: forTutorOnly, at least one
            // tutor role, and not a live message. For example, forTutorOnly=true with
            // isLiveMessage=true still broadcasts to everyone, with forTutorOnly carried inside
            // the JSON.
            if (forTutorOnly && tutorRoles.isNotEmpty() && !isLiveMessage) { // tutor only message for participants
                hmsSdk?.sendGroupMessage(
                    LiveChatManager.getInstance().buildSendMessageJson(message.message, forTutorOnly),
                    "chat".uppercase(),
                    tutorRoles,
                    successListener
                )
            } else {
                hmsSdk?.sendBroadcastMessage(
                    LiveChatManager.getInstance().buildSendMessageJson(message.message, forTutorOnly),
                    "chat".uppercase(),
                    successListener
                )
            }
        }
    }

    /**
     * Sends the whole HandRaiseMessage as Gson JSON to one peer under type HR_REQ_REJ; nothing is
     * sent when message.message is null.
     */
    fun sendHandRaiseMessage(message: HandRaiseMessage, peer: HMSPeer) {
        AppLogger.d(TAG, "sendHandraiseMessage: message: ${message.message}; id: ${message.userId}")
        message.message?.let {
            hmsSdk?.sendDirectMessage(Gson().toJson(message), "HR_REQ_REJ", peer, object : HMSMessageResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.d(TAG, "sendBroadcastMessage: onError: ")
                }

                override fun onSuccess(message: HMSMessage) {
                    AppLogger.d(TAG, "sendBroadcastMessage: onSuccess: ")
                }
            })
        }
    }

    /**
     * Broadcasts END_LIVE_SESSION to the room; it changes no local flags and does not leave the
     * room itself.
     */
    fun endLiveSession() {
        hmsSdk?.sendBroadcastMessage("", "END_LIVE_SESSION", object : HMSMessageResultListener {
            override fun onError(error: HMSException) {
                AppLogger.e(TAG, error.message)
            }

            override fun onSuccess(message: HMSMessage) {
                AppLogger.d(TAG, "end live session sent")
            }

        })
    }

    /**
     * The legacy path delegates the poll to LiveChatManager; otherwise the submission is
     * serialized with Gson and broadcast as type POLL_SUBMITTED.
     */
    fun submitPoll(pollSubmissionData: SubmitPollData) {
        if (useLegacyChat) {
            LiveChatManager.getInstance().submitPoll(pollSubmissionData)
        } else {
            val pollData = Gson().toJson(pollSubmissionData)
            hmsSdk?.sendBroadcastMessage(pollData, "poll_submitted".uppercase(), object : HMSMessageResultListener {
                override fun onError(error: HMSException) {
                    AppLogger.e(TAG, error.message)
                }

                override fun onSuccess(message: HMSMessage) {
                    AppLogger.d(TAG, "poll submit success")
                }

            })
        }
    }

    /**
     * Rebuilds the full metadata from the current flags each time, so callers only change a flag
     * and call this. For example, mic muted, video on, chat on and hand raise on give tutorMic
     * TUTOR_MIC_MUTED, tutorVideo TUTOR_VIDEO_ENABLED, mChat CHAT_ENABLED, raiseHand
     * HANDRAISE_ENABLED and platform android. The JSON replaces the local peer's metadata; nothing
     * is sent while hmsSdk is null.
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
        hmsSdk?.changeMetadata(Gson().toJson(tutorMetaData), object : HMSActionResultListener {
            override fun onError(error: HMSException) {

            }

            override fun onSuccess() {

            }

        })
    }

    // endregion
}
