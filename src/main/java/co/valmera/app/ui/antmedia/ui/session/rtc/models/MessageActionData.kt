/*
 * Converts realtime-session signalling messages between JSON text and MessageActionModel objects,
 * using one Gson instance shared by both directions. parseMessageAction reads the "action" key and
 * resolves it through MessageAction.fromString. It then picks a payload class from a lookup table
 * and lets Gson fill that class from the whole root object, so payload fields sit at the top level
 * beside action, userId, userRole and user. toJson reverses this, writing the header fields and
 * then one top-level key per payload type. The two functions stay compatible only while those keys
 * match the payload field names Gson maps by.
 */
package co.valmera.app.ui.antmedia.ui.session.rtc.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import app.constants.AppLogger
import app.liveclass.demo.HandRaiseState
import co.valmera.app.data.model.antmedia.LeaderboardData
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.hms.PinnedChatData

/**
 * Each variant carries one field whose name is also its JSON key, so {"mic":true} fills
 * MicUpdated(mic = true).
 */
sealed interface MessageActionData {

    data class MicUpdated(val mic: Boolean) : MessageActionData
    data class CamUpdated(val cam: Boolean) : MessageActionData
    data class ChatUpdated(val chat: Boolean) : MessageActionData
    /**
     * Its field shares the "user" key that parseMessageAction also reads as the sender, so for
     * this action one JSON object fills both model.user and the payload.
     */
    data class UserUpdated(val user: RTCServiceUser) : MessageActionData
    data class PollSubmitted(val submitPollData: SubmitPollData) : MessageActionData
    data class NewChat(val chatMessage: ChatMessage) : MessageActionData
    data class PrivateChatUpdated(val pc: Boolean) : MessageActionData
    data class ScreenshareUpdated(val screenshare: Boolean) : MessageActionData
    data class HandraiseUpdated(val hr: Boolean) : MessageActionData
    data class HandraiseAction(val handraiseStatus: HandRaiseState) : MessageActionData
    data class UserBlocked(val blocked: List<String>) : MessageActionData
    /**
     * Has no fields; it stands for an action with no mapped payload class, or for a failed parse.
     */
    object Unknown : MessageActionData
    data class MetaData(val pollData: PollData) : MessageActionData
    data class PollLeaderBoardPublished(val pollLeaderBoardResults: List<LeaderboardData>) : MessageActionData
    data class PinMsgUpdated(val pin: PinnedChatData) : MessageActionData

}

/**
 * Top-level and public, so any code in the module can share this instance.
 */
val gson = Gson()

fun parseMessageAction(json: String): MessageActionModel {
    try {
        val rootObject = gson.fromJson(json, JsonObject::class.java)
        // A missing "action" key becomes an empty string before the lookup.
        val actionKey = rootObject["action"]?.asString ?: ""
        val action = MessageAction.fromString(actionKey)

        val userId = rootObject["userId"]?.asString
        val userRole = rootObject["userRole"]?.asString

        val userJson = rootObject["user"]
        // The sender is decoded on its own, independent of whichever payload class is chosen
        // below.
        val user: RTCServiceUser? = userJson?.let { gson.fromJson(it, RTCServiceUser::class.java) }

        // Payload class that each action's JSON is parsed into
        val jsonClassMap = mapOf(
            MessageAction.CamUpdated to MessageActionData.CamUpdated::class.java,
            MessageAction.MicUpdated to MessageActionData.MicUpdated::class.java,
            MessageAction.StudentMic to MessageActionData.MicUpdated::class.java,
            MessageAction.ChatUpdated to MessageActionData.ChatUpdated::class.java,
            MessageAction.PrivateChatUpdated to MessageActionData.PrivateChatUpdated::class.java,
            MessageAction.ScreenshareUpdated to MessageActionData.ScreenshareUpdated::class.java,
            MessageAction.HandraiseUpdated to MessageActionData.HandraiseUpdated::class.java,
            MessageAction.NewChat to MessageActionData.NewChat::class.java,
            MessageAction.HandraiseAction to MessageActionData.HandraiseAction::class.java,
            MessageAction.UserBlocked to MessageActionData.UserBlocked::class.java,
            MessageAction.PinMsgUpdated to MessageActionData.PinMsgUpdated::class.java,
            MessageAction.UserUpdated to MessageActionData.UserUpdated::class.java,
            MessageAction.PollSubmitted to MessageActionData.PollSubmitted::class.java,
            MessageAction.MetaData to MessageActionData.MetaData::class.java,
            MessageAction.PollLeaderBoardPublished to MessageActionData.PollLeaderBoardPublished::class.java
        )

        // StudentMic shares MicUpdated with MicUpdated itself, so a StudentMic message carrying
        // "mic":false yields data MicUpdated(false) while action stays StudentMic. Any action
        // absent from the map falls through to Unknown.
        val dataClass = jsonClassMap[action]
        val data = dataClass?.let { gson.fromJson(rootObject, it) } ?: MessageActionData.Unknown

        return MessageActionModel(
            action = action,
            data = data,
            user = user,
            userId = userId,
            userRole = userRole
        )
    } catch (e: JsonSyntaxException) {
        // Only JsonSyntaxException is caught; other exceptions still reach the caller. On this
        // path the caller gets a model with UnknownCase and all-null fields.
        AppLogger.e("parseMessageAction", "JSON parsing error: ${e.message}")
        return MessageActionModel(
            action = MessageAction.UnknownCase,
            data = MessageActionData.Unknown,
            user = null,
            userId = null,
            userRole = null
        )
    }
}

fun MessageActionModel.toJson(): String {
    val parsedJson: JsonObject = JsonObject()
    // The action's name property is written; the shown code does not check that fromString reads
    // that same text back.
    parsedJson.addProperty("action", action.name)
    if (userId != null) {
        parsedJson.addProperty("userId", userId)
    }
    if (userRole != null) {
        parsedJson.addProperty("userRole", userRole)
    }
    if (user != null) {
        // For UserUpdated, the when branch below writes "user" again, and JsonObject.add replaces
        // the sender added here.
        parsedJson.add("user", gson.toJsonTree(user))
    }

    // Every MessageActionData variant except Unknown has its own branch, so only Unknown reaches
    // the else branch. It is then written under "data", a key parseMessageAction never reads.
    when (data) {
        is MessageActionData.CamUpdated -> parsedJson.add("cam", gson.toJsonTree((data as MessageActionData.CamUpdated).cam))
        is MessageActionData.MicUpdated -> parsedJson.add("mic", gson.toJsonTree((data as MessageActionData.MicUpdated).mic))
        is MessageActionData.ChatUpdated -> parsedJson.add("chat", gson.toJsonTree((data as MessageActionData.ChatUpdated).chat))
        is MessageActionData.PrivateChatUpdated -> parsedJson.add("pc", gson.toJsonTree((data as MessageActionData.PrivateChatUpdated).pc))
        is MessageActionData.ScreenshareUpdated -> parsedJson.add("screenshare", gson.toJsonTree((data as MessageActionData.ScreenshareUpdated).screenshare))
        is MessageActionData.HandraiseUpdated -> parsedJson.add("hr", gson.toJsonTree((data as MessageActionData.HandraiseUpdated).hr))
        is MessageActionData.NewChat -> parsedJson.add("chatMessage", gson.toJsonTree((data as MessageActionData.NewChat).chatMessage))
        is MessageActionData.HandraiseAction -> parsedJson.add("handraiseStatus", gson.toJsonTree((data as MessageActionData.HandraiseAction).handraiseStatus))
        is MessageActionData.UserBlocked -> parsedJson.add("blocked", gson.toJsonTree((data as MessageActionData.UserBlocked).blocked))
        is MessageActionData.PinMsgUpdated -> parsedJson.add("pin", gson.toJsonTree((data as MessageActionData.PinMsgUpdated).pin))
        is MessageActionData.UserUpdated -> parsedJson.add("user", gson.toJsonTree((data as MessageActionData.UserUpdated).user))
        is MessageActionData.PollSubmitted -> parsedJson.add("submitPollData", gson.toJsonTree((data as MessageActionData.PollSubmitted).submitPollData))
        is MessageActionData.MetaData -> parsedJson.add("pollData", gson.toJsonTree((data as MessageActionData.MetaData).pollData))
        is MessageActionData.PollLeaderBoardPublished -> parsedJson.add("pollLeaderBoardResults", gson.toJsonTree((data as MessageActionData.PollLeaderBoardPublished).pollLeaderBoardResults))
        else -> parsedJson.add("data", gson.toJsonTree(data))
    }

    // Returns the tree as a single compact JSON string.
    return gson.toJson(parsedJson)
}
