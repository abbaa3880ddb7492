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
        // Only messages of type "NewMessage" are parsed into actions; other types are just logged.
        if (messageType == "NewMessage"){
            AppLogger.e("LiveSessionActivity HMSManager", "MessageAction.NewChat: $label ---- $messageType")
            val messageAction = parseMessageAction(hmsMessage.message)
            AppLogger.e("LiveSessionActivity HMSManager", "MessageAction.Action: ${messageAction} ---- $messageType")
            when (messageAction.action) {
                MessageAction.NewChat -> {
                    messageAction.newChat?.chatMessage?.let {
                        hmsManager.rtcManagerCallback.addChatMessage(it)
                    }
                }

                MessageAction.CamUpdated -> {
                    messageAction.camUpdated?.let {
                        hmsManager.rtcManagerCallback.setCameraOn(it.cam)
                    }
                }

                MessageAction.MicUpdated -> {
                    messageAction.micUpdated?.let {
                        hmsManager.rtcManagerCallback.setMicMuted(it.mic)
                    }
                }

                MessageAction.ChatUpdated -> {
                    messageAction.chatUpdated?.let {
                        // The second argument false marks the change as coming from another peer
                        // rather than the local user.
                        hmsManager.rtcManagerCallback.setChatEnabled(it.chat, false)
                    }
                }

                MessageAction.PrivateChatUpdated -> {
                    messageAction.privateChatUpdated?.let {
                        hmsManager.rtcManagerCallback.setPrivateChat(it.pc)
                    }
                }

                MessageAction.HandraiseUpdated -> {
                    messageAction.handraiseUpdated?.let {
                        hmsManager.rtcManagerCallback.setHandRaised(it.hr)
                    }
                }

                MessageAction.HandraiseAction -> {
                    // Only a withdrawn request shows the hand-raise control again; other statuses
                    // are ignored.
                    if (messageAction.handraiseAction?.handraiseStatus == HandRaiseState.HR_REQ_WITHDRAW) {
                        hmsManager.rtcManagerCallback.setHandRaiseVisible(true)
                    }
                }

                MessageAction.UserBlocked -> {
                    messageAction.userBlocked?.let {
                        if(it.blocked != null){
                            // The cast assumes the blocked list is backed by an ArrayList.
                            hmsManager.rtcManagerCallback.setBlockedUsers(it.blocked as ArrayList<String>)
                        }
                    }
                }

                MessageAction.PinMsgUpdated -> {
                    messageAction?.pinMsgUpdated?.pin?.let {
                        hmsManager.rtcManagerCallback.setPinnedMessage(it)
                    }
                }

                MessageAction.StudentMic -> {
                    messageAction?.studentMic?.let {
                        // The payload says whether the mic is on, so it is negated to get the mute
                        // state, and the UI is told the same value.
                        hmsManager.sdk?.localPeer?.audioTrack?.setMute(it.mic.not())
                        hmsManager.rtcManagerCallback.dispatchAction(RtcCallbackState.MicMuteState(it.mic.not()))
                    }
                }

                else -> {}
            }
        }
        AppLogger.d("LiveSessionActivity HMSManager", "Success: hmsmessage ${hmsMessage.message}")
    }
}
