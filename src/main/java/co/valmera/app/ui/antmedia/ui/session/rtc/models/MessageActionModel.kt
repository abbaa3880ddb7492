/*
 * Holds one decoded session message: an action tag, a typed payload and optional sender fields.
 * Each getter hands back the payload as one concrete MessageActionData type, and only when the
 * payload's runtime type and the action tag agree, so callers can branch on a non-null result. All
 * fields except action are var, so the payload and sender details can be set after construction.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.annotations.SerializedName

/**
 * Only action carries an explicit serialized name. Because data defaults to
 * MessageActionData.Unknown, every getter returns null until a matching payload is assigned.
 */
data class MessageActionModel(
    @SerializedName("action")
    val action: MessageAction,
    var data: MessageActionData = MessageActionData.Unknown,
    var user: RTCServiceUser? = null,
    var userId: String? = null,
    var userRole: String? = null,
) {

    /**
     * The safe cast gives null for any other payload type, and takeIf gives null when the action
     * tag disagrees, so both checks must pass; the same pattern repeats in every getter below.
     */
    fun getCamUpdated(): MessageActionData.CamUpdated? {
        return (data as? MessageActionData.CamUpdated)?.takeIf {
            action == MessageAction.CamUpdated
        }
    }

    /**
     * With data set to a MicUpdated payload and action StudentMic, this returns null while
     * getStudentMic returns the payload.
     */
    fun getMicUpdated(): MessageActionData.MicUpdated? {
        return (data as? MessageActionData.MicUpdated)?.takeIf { action == MessageAction.MicUpdated }
    }

    fun getChatUpdated(): MessageActionData.ChatUpdated? {
        return (data as? MessageActionData.ChatUpdated)?.takeIf {
            action == MessageAction.ChatUpdated
        }
    }

    fun getPrivateChatUpdated(): MessageActionData.PrivateChatUpdated? {
        return (data as? MessageActionData.PrivateChatUpdated)?.takeIf {
            action == MessageAction.PrivateChatUpdated
        }
    }

    fun getScreenshareUpdated(): MessageActionData.ScreenshareUpdated? {
        return (data as? MessageActionData.ScreenshareUpdated)?.takeIf {
            action == MessageAction.ScreenshareUpdated
        }
    }

    fun getHandraiseUpdated(): MessageActionData.HandraiseUpdated? {
        return (data as? MessageActionData.HandraiseUpdated)?.takeIf {
            action == MessageAction.HandraiseUpdated
        }
    }

    fun getNewChat(): MessageActionData.NewChat? {
        return (data as? MessageActionData.NewChat)?.takeIf { action == MessageAction.NewChat }
    }

    fun getHandraiseAction(): MessageActionData.HandraiseAction? {
        return (data as? MessageActionData.HandraiseAction)?.takeIf {
            action == MessageAction.HandraiseAction
        }
    }

    fun getUserBlocked(): MessageActionData.UserBlocked? {
        return (data as? MessageActionData.UserBlocked)?.takeIf { action == MessageAction.UserBlocked }
    }

    fun getPinMsgUpdated(): MessageActionData.PinMsgUpdated? {
        return (data as? MessageActionData.PinMsgUpdated)?.takeIf {
            action == MessageAction.PinMsgUpdated
        }
    }

    /**
     * Shares the MicUpdated payload type with getMicUpdated, so the action tag alone decides which
     * of the two getters returns it.
     */
    fun getStudentMic(): MessageActionData.MicUpdated? {
        return (data as? MessageActionData.MicUpdated)?.takeIf { action == MessageAction.StudentMic }
    }

    fun getUserUpdated(): MessageActionData.UserUpdated? {
        return (data as? MessageActionData.UserUpdated)?.takeIf { action == MessageAction.UserUpdated }
    }

    fun getPollSubmitted(): MessageActionData.PollSubmitted? {
        return (data as? MessageActionData.PollSubmitted)?.takeIf {
            action == MessageAction.PollSubmitted
        }
    }

    fun getMetadata(): MessageActionData.MetaData? {
        return (data as? MessageActionData.MetaData)?.takeIf { action == MessageAction.MetaData }
    }

    fun getPollLeaderBoardPublished(): MessageActionData.PollLeaderBoardPublished? {
        return (data as? MessageActionData.PollLeaderBoardPublished)?.takeIf {
            action == MessageAction.PollLeaderBoardPublished
        }
    }
}
