/*
 * Handles the SDK result of sending a message. For messages typed "NewMessage" it parses the sent
 * text into a MessageAction and applies that action to the local session through
 * hmsManager.rtcManagerCallback. Other message types are only logged, and a send failure is only
 * logged as an error.
 */
package app.rtc

import app.constants.AppLogger
import app.liveclass.demo.HandRaiseState
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.parseMessageAction
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.models.HMSMessage

class MessageActionListener(
    private val label: String,
    private val messageType: String,
    private val hmsManager: HMSManager
) : HMSMessageResultListener {

    override fun onError(error: HMSException) {
        AppLogger.e("LiveSessionActivity HMSManager", "Error: ${error.message}")
    }

    override fun onSuccess(hmsMessage: HMSMessage) {
        AppLogger.d("LiveSessionActivity HMSManager", "MessageAction.hms: $label ---- $messageType")
        // Only this exact string triggers local handling; label is used only in the log lines.
        if (messageType == "NewMessage"){
            AppLogger.e("LiveSessionActivity HMSManager", "MessageAction.NewChat: $label ---- $messageType")
            // The payload comes from the sent HMSMessage, so the action applied is whatever text
            // was actually sent.
            val messageAction = parseMessageAction(hmsMessage.message)
            AppLogger.e("LiveSessionActivity HMSManager", "MessageAction.Action: ${messageAction} ---- $messageType")
            // Each branch uses its typed getter and does nothing when that getter returns null;
            // actions without a branch fall to the empty else.
            when (messageAction.action) {
                MessageAction.NewChat -> {
                    messageAction.getNewChat()?.chatMessage?.let {
                        hmsManager.rtcManagerCallback.addChatMessage(it)
                    }
                }

                MessageAction.CamUpdated -> {
                    messageAction.getCamUpdated()?.let {
                        hmsManager.rtcManagerCallback.setCameraOn(it.cam)
                    }
                }

                MessageAction.MicUpdated -> {
                    messageAction.getMicUpdated()?.let {
                        hmsManager.rtcManagerCallback.setMicMuted(it.mic)
                    }
                }

                MessageAction.ChatUpdated -> {
                    messageAction.getChatUpdated()?.let {
                        // false is passed for toMyself on every chat-enable update handled here.
                        hmsManager.rtcManagerCallback.setChatEnabled(it.chat, false)
                    }
                }

                MessageAction.PrivateChatUpdated -> {
                    messageAction.getPrivateChatUpdated()?.let {
                        hmsManager.rtcManagerCallback.setPrivateChat(it.pc)
                    }
                }

                MessageAction.HandraiseUpdated -> {
                    messageAction.getHandraiseUpdated()?.let {
                        hmsManager.rtcManagerCallback.setHandRaised(it.hr)
                    }
                }

                // Only a withdrawn request has an effect, calling setHandRaiseVisible(true); other
                // hand-raise statuses are ignored.
                MessageAction.HandraiseAction -> {
                    if (messageAction.getHandraiseAction()?.handraiseStatus == HandRaiseState.HR_REQ_WITHDRAW) {
                        hmsManager.rtcManagerCallback.setHandRaiseVisible(true)
                    }
                }

                MessageAction.UserBlocked -> {
                    messageAction.getUserBlocked()?.let {
                        // When the blocked list is null, no blocked-users update is sent.
                        if(it.blocked != null){
                            hmsManager.rtcManagerCallback.setBlockedUsers(it.blocked as ArrayList<String>)
                        }
                    }
                }

                MessageAction.PinMsgUpdated -> {
                    messageAction?.getPinMsgUpdated()?.pin?.let {
                        hmsManager.rtcManagerCallback.setPinnedMessage(it)
                    }
                }

                MessageAction.StudentMic -> {
                    messageAction?.getStudentMic()?.let {
                        // The mic flag is inverted into a mute state: mic true unmutes the local
                        // audio track and dispatches MicMuteState(false), and mic false mutes it
                        // and dispatches MicMuteState(true). If the SDK or the local peer's audio
                        // track is missing, the mute call is skipped but the state is still
                        // dispatched.
                        hmsManager.hmsSdk?.localPeer?.audioTrack?.setMute(it.mic.not())
                        hmsManager.rtcManagerCallback.dispatchAction(RtcCallbackState.MicMuteState(it.mic.not()))
                    }
                }

                else -> {}
            }
        }
        AppLogger.d("LiveSessionActivity HMSManager", "Success: hmsmessage ${hmsMessage.message}")
    }
}
