/*
 * After a group message is sent, parses the listener's own messageAction string rather than the
 * returned HMSMessage and, if it holds a new chat message, adds it to the local chat through
 * rtcManagerCallback.
 */
package app.rtc

import app.constants.AppLogger
import co.valmera.app.ui.antmedia.ui.session.rtc.models.parseMessageAction
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSMessageResultListener
import live.hms.video.sdk.models.HMSMessage

class GroupMessageListener(private val messageAction: String, private val hmsManager: HMSManager) : HMSMessageResultListener {
        override fun onError(error: HMSException) {

        }

        override fun onSuccess(hmsMessage: HMSMessage) {
            AppLogger.d("LiveSessionActivity HMSManager", "sendGroupMessage $messageAction")
            parseMessageAction(messageAction).getNewChat()?.chatMessage?.let {
                hmsManager.rtcManagerCallback.addChatMessage(it)
            }
        }
    }
