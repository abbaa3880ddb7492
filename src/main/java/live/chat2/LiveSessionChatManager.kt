/*
 * Keeps a live class's socket.io channel for one user and converts its events into a chat list, a
 * participant list on the tutor side or a set of student ids on the student side, LiveData
 * counters and EventBus events. Usage is getInstance, configureSession, then initSocketConnection;
 * listeners are Emitter.Listener fields forwarding to private vararg handlers, so the same object
 * can be passed to on and off. Tutor and student listener sets differ, and disconnect removes
 * listeners and drops the shared instance unless retained. chatMessages, roomParticipants,
 * studentIds, unreadCount and connectionIndexMap are written both from socket callbacks and from
 * calls such as acceptParticipant and rejectParticipant.
 */
package live.chat2

import events.AudioDisabledEvent
import events.AudioEnabledEvent
import events.ClassEndedEvent
import events.ClassInterruptedEvent
import events.EventBus
import events.ErrorEvent
import events.HandRaiseAcceptedEvent
import events.HandRaiseRejectedEvent
import events.ParticipantsUpdatedEvent
import events.PollCreatedEvent
import events.PollResultsEvent
import events.ReactionEvent
import events.SessionDetailsEvent
import events.StreamStartedEvent
import events.StudentMutedEvent
import events.TutorVideoDisabledEvent
import events.VideoDisabledEvent
import events.MutedEvent
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.UrlProvider
import app.hms.viewmodel.LiveSessionViewModel
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.ClassEnded
import co.valmera.app.data.model.antmedia.ClassStarted
import co.valmera.app.data.model.antmedia.EmitMessageDetails
import co.valmera.app.data.model.antmedia.EndClass
import co.valmera.app.data.model.antmedia.Events
import co.valmera.app.data.model.antmedia.JoinSession
import co.valmera.app.data.model.antmedia.LiveConversationDetails
import co.valmera.app.data.model.antmedia.LiveSessionSocketCommonMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketEmitMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketMessage
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.RoomParticipants
import co.valmera.app.data.model.antmedia.SendNewMessage
import co.valmera.app.data.model.antmedia.SessionDetails
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.ChatMessage
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageAction
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionData
import co.valmera.app.ui.antmedia.ui.session.rtc.models.MessageActionModel
import co.valmera.app.ui.antmedia.ui.session.rtc.models.RTCServiceUser
import co.valmera.app.ui.antmedia.ui.session.rtc.models.toJson
import co.edvin.yaakj.R
import com.google.gson.Gson
import app.constants.AppLogger
import app.constants.DateUtils3
import app.livesession.LiveEventType
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONArray
import org.json.JSONObject
import app.rtc.SDKPeer
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("All")
class LiveSessionChatManager {
    /**
     * Created by initSocketConnection; every emit method except emitEndLiveConversation throws if
     * it was never created.
     */
    internal lateinit var mSocket: Socket
    /**
     * Made on each connect to run the ping loop; disconnect removes its callbacks.
     */
    private var handler: Handler? = null
    private var isReady = false
    private var retainInstance = false

    /**
     * Can be replaced by setChatMessages, in which case the caller's list is what later additions
     * and removals change.
     */
    private var chatMessages = ArrayList<Messages>()
    private var isHmsSession: Boolean = false
    /**
     * Set by configureSession; handlers compare incoming session ids with it and throw
     * UninitializedPropertyAccessException if it was never set.
     */
    private lateinit var sessionID: String
    private var localUserId: Int = 0
    private var handRaiseAccepted: Boolean = false
    private var orgId: String = ""
    /**
     * Filled from class_started and session_details events; emitEndClass reads it.
     */
    private lateinit var streamKey: String
    private var authToken: String? = null
    /**
     * Tutor-side participant list; copy-on-write, so iterating it while socket callbacks change it
     * does not throw.
     */
    private var roomParticipants = CopyOnWriteArrayList<RoomParticipants>()
    private var isTutor: Boolean = false
    private var participantCount = MutableLiveData<Int>()
    private var participantsLiveData = MutableLiveData<MutableList<RoomParticipants>>()
    private var classSizeLiveData = MutableLiveData<Int>()
    private var eventBus = EventBus()
    /**
     * initSocketConnection replaces this with a random 13-digit id.
     */
    private var localConnectionId = "-412312412312"
    private val gson: Gson = Gson()


    /**
     * Index of the last removed chat entry; meaningful when hasNewMessage posts false.
     */
    private var removedIndex: Int = 0

    private var hasNewMessage = MutableLiveData<Boolean>()
    private var unreadCount = MutableLiveData(0)
    /**
     * Holds the inverse of "chat allowed": true means chat is off, as updateChatEnabled and the
     * event handlers write it; chatAllowed mirrors the same value.
     */
    private var chatEnabled = MutableLiveData<Boolean>()
    private var chatAllowed = AtomicBoolean(false)
    private var connectionStatus = MutableLiveData<Boolean>()

    private var userType = 1
    private var userName: String = ""
    private var batchName: String = ""

    /**
     * Holds the direct value passed to updateChatEnabled.
     */
    private val chatEnabledState = MutableLiveData<Boolean>()
    private var studentCount = 2
    /**
     * Student-side set of other users in this session; its size is the count students post.
     */
    private val studentIds = HashSet<String>()

    fun setRetainInstance(retainInstance: Boolean) {
        this.retainInstance = retainInstance
    }

    /**
     * Listeners are fields so the exact object given to on can be given to off; each spreads its
     * arguments into the matching vararg handler.
     */
    private val connectListener = Emitter.Listener {
        onConnect(*it)
    }
    private val messageListener = Emitter.Listener {
        onMessage(*it)
    }
    private val studentJoinedListener = Emitter.Listener {
        onParticipantJoin(*it)
    }
    private val classStartedListener = Emitter.Listener {
        onClassStarted(*it)
    }
    private val classEndedListener = Emitter.Listener {
        onClassEnded(*it)
    }
    private val studentEventsListener = Emitter.Listener {
        onStudentEvent(*it)
    }
    private val connectErrorListener = Emitter.Listener {
        onError2(*it)
    }
    private val updateChatListener = Emitter.Listener {
        onSendNewMessage(*it)
    }
    private val sessionDetailsListener = Emitter.Listener {
        onSessionDetails(*it)
    }
    private val sessionStudentsListener = Emitter.Listener {
        onSessionStudents(*it)
    }
    private val pollCreatedListener = Emitter.Listener {
        onPollCreated(*it)
    }
    private val pollResultsListener = Emitter.Listener {
        onPollResults(*it)
    }
    private val chatMessagesListener = Emitter.Listener {
        onChatMessages(*it)
    }
    private val tutorVideoListener = Emitter.Listener {
        onTutorVideoStatusUpdate(*it)
    }
    private val tutorAudioListener = Emitter.Listener {
        onTutorAudioStatusUpdate(*it)
    }
    private val studentChatListener = Emitter.Listener {
        onTutorChatStatusUpdate(*it)
    }

    private val endLiveListener = Emitter.Listener {
        onTutorEndLiveSession(*it)
    }

    private val liveChatDetailsListener = Emitter.Listener {
        onLiveChatDetails(*it)
    }

    fun setChatMessages(messages: ArrayList<Messages>) {
        // Replaces the list reference, so the caller's list and this manager share one list from
        // then on.
        chatMessages = messages
    }

    fun getEventBus(): EventBus {
        return eventBus
    }

    fun isReady() = isReady

    fun addChatMessage(msg: Messages) {
        // Outside HMS sessions each addition also goes to updateBadgeCount as an incoming message
        // with the entry's connectionID; entries built by the incoming handlers carry this user's
        // id, which updateBadgeCount ignores, so those handlers' own second call is what raises
        // the badge.
        chatMessages.add(msg)
        hasNewMessage.postValue(true)
        if (!isHmsSession) {
            val count = unreadCount.value?.inc()
            count?.let { badgeCount ->
                updateBadgeCount(badgeCount, LiveEventType.INCOMING_MESSAGE.ordinal, msg.connectionID, false)
            }
        }
    }

    fun getChatMessages(): ArrayList<Messages> {
        return chatMessages
    }

    fun getRemovedIndex(): Int {
        return removedIndex
    }

    /**
     * Only builds the JSON for a NewChat action, with privateChatState taken from isAllowed,
     * platform "Android" and the current time; nothing is sent.
     */
    fun buildNewChatMessageJson(msg: String, isAllowed: Boolean): String {
        return MessageActionModel(
            MessageAction.NewChat,
            MessageActionData.NewChat(
                ChatMessage(
                    message = msg,
                    privateChatState = isAllowed,
                    user = RTCServiceUser(
                        userName,
                        platform = "Android",
                        userId = localUserId.toString(),
                        userType = userType,
                        imageUrl = ""
                    ),
                    sentAt = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat).orEmpty()
                )
            )
        ).toJson()
    }

    fun getMessageList(): ArrayList<Messages> {
        return chatMessages
    }

    fun notifyNewMessage() {
        hasNewMessage.postValue(true)
    }

    fun getParticipantCount(): LiveData<Int> {
        return participantCount
    }

    fun getHasNewMessage(): LiveData<Boolean> {
        return hasNewMessage
    }

    fun getChatEnabled(): LiveData<Boolean> {
        return chatEnabled
    }

    fun getChatAllowed(): AtomicBoolean {
        return chatAllowed
    }

    fun getChatEnabledState(): LiveData<Boolean> {
        return chatEnabledState
    }

    // Accepts the participant's raised hand and tells the server about it
    fun acceptParticipant(userID: String) {
        // Emits type 102 to userID with allowed false and status 100 before changing local state.
        handRaiseAccepted = true
        emitParticipantAllowStatus(userID, false, 100)


        // Only the first participant with that connection id is unmuted and marked accepted.
        for (index in 0 until roomParticipants.size) {
            val participant = roomParticipants[index]
            if (participant.connectionID == userID) {
                participant.isMuted = false
                participant.requestStatus = LiveEventType.ACCEPTED.ordinal
                break
            }
        }

        // Iterate through the list of chats.
        for (index in 0 until chatMessages.size) {
            val message = chatMessages[index]
            // Check if the current userId matches with the user id of the current chat.
            if (message.connectionID == userID && message.messageType == 93) {
                // Marks the raised hand request as allowed.
                message.isAllowed = true
                // Removing and reinserting at the same index keeps order and size, so the index
                // loop continues over the same positions.
                chatMessages.removeAt(index)
                chatMessages.add(index, message)
                hasNewMessage.postValue(true)
            }
        }
    }

    // Rejects or mutes the participant and tells the server about it
    fun rejectParticipant(userID: String, eventDataReason: Int) {

        // Status 96 removes the first still-pending raise-hand entry of userID; any other status
        // clears handRaiseAccepted instead.
        if (eventDataReason == 96) {
            for (index in 0 until chatMessages.size) {
                val message = chatMessages[index]
                if (message.connectionID == userID && message.messageType == 93 && !message.isAllowed) {
                    chatMessages.removeAt(index)
                    removedIndex = index
                    hasNewMessage.postValue(false)
                    break
                }
            }
        } else {
            handRaiseAccepted = false
        }

        // The participant is muted and its request reset for every status.
        for (index in 0 until roomParticipants.size) {
            val participant = roomParticipants[index]
            if (participant.connectionID == userID) {
                participant.isMuted = true
                participant.handRaiseRequested = false
                participant.requestStatus = LiveEventType.REJECTED.ordinal
                break
            }
        }
        eventBus.post(StudentMutedEvent())
        // Emits type 102 with allowed true and the status; receivers turn status 96 into a
        // MutedEvent.
        emitParticipantAllowStatus(userID, true, eventDataReason)

    }

    fun isHandRaiseAccepted(): Boolean {
        return handRaiseAccepted
    }

    fun getUnreadCount(): LiveData<Int> {
        return unreadCount
    }

    fun resetUnreadCount() {
        unreadCount.postValue(0)
    }

    fun updateBadgeCount(count: Int, messageType: Int, connectionId: String, isAllowed: Boolean) {
        // Raise-hand updates (type 93): the first participant with that connection id records
        // isAllowed as handRaiseRequested and gets status REJECTED.
        if (messageType == 93) {
            var index = 0
            while (index < roomParticipants.size) {
                val participants = roomParticipants[index]
                if (participants.connectionID == connectionId) {
                    participants.handRaiseRequested = isAllowed
                    participants.requestStatus = LiveEventType.REJECTED.ordinal

                    break
                }
                index++
            }

            // After a break, index is the position of the matched participant. With no match it
            // equals the list size. The current list size is posted as the participant count.
            participantCount.postValue(roomParticipants.size)

            // Denied requests remove that connection's pending raise-hand entries and lower the
            // current count by one, e.g. 4 → 3; allowed ones post the given count, normally
            // current + 1.
            if (!isAllowed) {
                var index = 0
                while (index < chatMessages.size) {
                    val messages = chatMessages[index]
                    if (messages.connectionID == connectionId && messages.messageType == 93 && !messages.isAllowed) {
                        chatMessages.removeAt(index)
                        removedIndex = index
                        hasNewMessage.postValue(false)

                    }

                    index++
                }

                unreadCount.postValue(unreadCount.value?.minus(1)!!)


            } else {
                unreadCount.postValue(count)
            }

        } else if (messageType == LiveEventType.INCOMING_MESSAGE.ordinal) {
            // Incoming messages post the count only when connectionId differs from this user's id
            // string; other types change nothing.
            if (connectionId != localUserId.toString()) {
                unreadCount.postValue(count)
            }
        }
    }

    /**
     * Must run before initSocketConnection; it resets isReady but keeps the chat list,
     * participants, ids and counters of any earlier session.
     */
    fun configureSession(
        sessionID: String,
        userId: Int,
        orgId: String,
        isTutor: Boolean,
        userType: Int,
        userName: String,
        batchName: String,
        authToken: String?,
        isHmsSession: Boolean,
    ) {
        this.sessionID = sessionID
        this.localUserId = userId
        this.orgId = orgId
        this.isTutor = isTutor
        this.userType = userType
        this.userName = userName
        this.batchName = batchName
        this.authToken = authToken
        this.isHmsSession = isHmsSession
        this.isReady = false
    }

    fun getRoomParticipants() = roomParticipants

    fun getLocalConnectionId(): String {
        return localConnectionId
    }

    fun getHandler() = handler

    fun disconnect() {
        // Pending pings are removed first; then the socket is closed and its listeners removed,
        // the student-only ones just for students.
        handler?.removeCallbacksAndMessages(null)
        if (this::mSocket.isInitialized) {
            mSocket.disconnect()
            mSocket.off("connect", connectListener)
            mSocket.off("connect_error", connectErrorListener)
            mSocket.off("update_chat", updateChatListener)
            if (!isTutor) {
                mSocket.off("class_started", classStartedListener)
                mSocket.off("class_ended", classEndedListener)
                mSocket.off("poll_created", pollCreatedListener)
                mSocket.off("poll_results", pollResultsListener)
            }
            mSocket.off("student_joined", studentJoinedListener)
            mSocket.off("session_students", sessionStudentsListener)
            mSocket.off("chat_msgs", chatMessagesListener)
            mSocket.off("session_details", sessionDetailsListener)
            mSocket.off("student_events", studentEventsListener)
        }

        // Unless setRetainInstance(true) was called, the shared instance is dropped and the next
        // getInstance builds a fresh one; the companion's connectionIndexMap is kept.
        if (!retainInstance) {
            instance = null
        }

    }

    fun handleTutorAudioStatus(audioStatus: Int) {
        // Fed from isTutorAudioEnabled events and the liveConversationDetails payload.
        if (audioStatus == 1) {
            eventBus.post(AudioDisabledEvent())
        } else {
            eventBus.post(AudioEnabledEvent())
        }
    }

    fun handleTutorVideoStatus(videoStatus: Int) {
        if (videoStatus == 1) {
            eventBus.post(VideoDisabledEvent())
        } else {
            eventBus.post(TutorVideoDisabledEvent())
        }
    }

    fun handleStudentChatStatus(chatStatus: Int) {
        // 1 means enabled; any other value means disabled.
        if (chatStatus == 1) {
            updateChatEnabled(true)
        } else {
            updateChatEnabled(false)
        }
    }

    fun postClassSize(classSize: Int) {
        // Every roster, join and leave path calls this with the new size.
        classSizeLiveData.postValue(classSize)
    }

    fun sendChatMessage(message: String) {
        val timestamp = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""

        // Sender type 3 for tutors and 1 for students; onMessage marks type 3 senders as mentors.
        val messageType = if (isTutor) {
            3
        } else {
            1
        }
        val messageDetails = EmitMessageDetails(
            messageType,
            messageText = message
        )

        val emitMessage = LiveSessionSocketEmitMessage(
            sessionID,
            messageDetails,
            UUID.randomUUID().toString(),
            "add",
            true
        )

        val emitMesageJson = gson.toJson(emitMessage)

        val messageObject = JSONObject(emitMesageJson)

        // The local entry is added right after the emit, without waiting for the ack, which is
        // only logged.
        mSocket.emit("message", messageObject, Ack(::logMessageAck))

        addChatMessage(
            Messages(
                userName,
                message,
                timestamp,
                LiveEventType.OUTGOING_MESSAGE.ordinal,
                localConnectionId,
                false
            )
        )
    }

    fun emitTutorVideoStatus(videoStatus: Boolean) {
        val uuid = UUID.randomUUID().toString()
        // Value 1 or 0 with a fresh UUID and the session id; the audio, chat and end-conversation
        // emits use the same shape.
        val message = LiveSessionSocketCommonMessage(
            if (videoStatus) 1 else 0,
            uuid = uuid,
            sessionID
        )
        val json = gson.toJson(message)
        val jsonObject = JSONObject(json)
        mSocket.emit("isTutorVideoEnabled", jsonObject, Ack(::logTutorVideoAck))
    }

    fun emitEndLiveConversation(endStream: Boolean) {
        val uuid = UUID.randomUUID().toString()
        val message = LiveSessionSocketCommonMessage(
            if (endStream) 1 else 0,
            uuid = uuid,
            sessionID
        )
        val json = gson.toJson(message)
        val jsonObject = JSONObject(json)
        // The only emit here that checks for the socket; without one it does nothing.
        if (this::mSocket.isInitialized) {
            mSocket.emit("endLiveConversation", jsonObject, Ack(::logEndLiveConversationAck))
        }
    }

    fun emitTutorAudioStatus(audioStatus: Boolean) {
        val uuid = UUID.randomUUID().toString()
        val message = LiveSessionSocketCommonMessage(
            if (audioStatus) 1 else 0,
            uuid = uuid,
            sessionID
        )
        val json = gson.toJson(message)
        val jsonObject = JSONObject(json)
        mSocket.emit("isTutorAudioEnabled", jsonObject, Ack(::logTutorAudioAck))
    }

    fun emitDisconnected() {
        // Type 155 with "DISCONNECTED" and this client's connection id; other clients'
        // onStudentEvent treats it as a leave.
        val studentEvent = Events(
            userId = this.localUserId.toString(),
            sessionId = sessionID,
            event = "DISCONNECTED",
            eventType = 155,
            isAllowed = false,
            userType = userType,
            name = userName,
            connectionID = localConnectionId
        )
        val studentEventJson = gson.toJson(studentEvent)
        val studentEventObject = JSONObject(studentEventJson)
        mSocket.emit("student_events", studentEventObject)
    }

    fun emitStudentChatStatus(chatStatus: Boolean) {
        val uuid = UUID.randomUUID().toString()
        val message = LiveSessionSocketCommonMessage(
            if (chatStatus) 1 else 0,
            uuid = uuid,
            sessionID
        )
        val json = gson.toJson(message)

        val jsonObject = JSONObject(json)
        mSocket.emit(
            "isStudentChatEnabled",
            jsonObject,
            Ack(::logStudentChatAck)
        )
    }

    fun emitEndClass() {
        // Needs streamKey from a class_started or session_details event; before either, the
        // lateinit read throws.
        val endClass = EndClass(
            sessionID,
            streamKey
        )
        val endClassJson = gson.toJson(endClass)
        val endClassJsonObject = JSONObject(endClassJson)
        mSocket.emit("end_class", endClassJsonObject)
    }

    fun emitParticipantAllowStatus(connectionId: String, allowStatus: Boolean, eventType: Int) {
        // The eventType parameter travels as text in the event field, e.g. 96 → "96", while the
        // Events type is always 102 and connectionID names the target.
        val studentEvent = Events(
            userId = this.localUserId.toString(),
            sessionId = sessionID,
            event = eventType.toString(),
            eventType = 102,
            isAllowed = allowStatus,
            userType = userType,
            name = userName,
            connectionID = connectionId
        )
        val studentEventJson = gson.toJson(studentEvent)
        val studentEventObject = JSONObject(studentEventJson)
        mSocket.emit("student_events", studentEventObject)
    }

    fun sendParticipantEvent(isAllowed: Boolean, requestStatus: Int, participantMessage: String) {
        // Here the caller chooses the Events type and the connection id is this client's own.
        val studentEvent = Events(
            userId = this.localUserId.toString(),
            sessionId = sessionID,
            event = participantMessage,
            eventType = requestStatus,
            isAllowed = isAllowed,
            userType = userType,
            name = userName,
            connectionID = localConnectionId
        )
        val studentEventJson = gson.toJson(studentEvent)
        val studentEventObject = JSONObject(studentEventJson)

        mSocket.emit("student_events", studentEventObject)
    }

    fun emitPollSubmitted(pollSubmissionData: SubmitPollData) {
        val pollJson = gson.toJson(pollSubmissionData)
        mSocket.emit("poll_submitted", JSONObject(pollJson))
    }

    fun removeParticipant(event: Events) {
        AppLogger.d("LiveSessionActivity ChatManager", "participantLeftSession: ")
        var foundParticipantIndx = -1
        // Tutors look the leaver up by uniqueID in HMS sessions, where event.userId.toInt throws
        // for a non-numeric id, and by hmsUniqueID otherwise, matching how addParticipant fills
        // those fields.
        if (isTutor) {
            if (isHmsSession) {
                for ((index, participant) in roomParticipants.withIndex()) {
                    if (participant.uniqueID == event.userId.toInt()) {
                        foundParticipantIndx = index
                        break
                    }
                }
            } else {
                for ((index, participant) in roomParticipants.withIndex()) {
                    if (participant.hmsUniqueID == event.userId) {
                        foundParticipantIndx = index
                        break
                    }
                }
            }

            // A participant found at any index, including 0, is handled here. In
            // non-HMS sessions a tutor is swapped into index 0.
            if (foundParticipantIndx >= 0) {
                if (!isHmsSession) {
                    val roomParticipant = roomParticipants[foundParticipantIndx]
                    // A tutor counted twice (countDuplicateTutorSpecific 2) drops to 1 and stays
                    // listed; any other match is removed.
                    if (event.userType == 0 && roomParticipants[foundParticipantIndx].countDuplicateTutorSpecific == 2) {
                        roomParticipant.countDuplicateTutorSpecific = 1
                        roomParticipants[foundParticipantIndx] = roomParticipant
                    } else {
                        AppLogger.d(
                            "LiveSessionActivity ChatManager",
                            "participantLeftSession: removing participant: ${roomParticipants[foundParticipantIndx].name}"
                        )
                        roomParticipants.removeAt(foundParticipantIndx)
                    }
                } else {
                    roomParticipants.removeAt(foundParticipantIndx)
                }
            }

            // Counts are posted even when no participant matched.
            val classSize = roomParticipants.size
            eventBus.post(ParticipantsUpdatedEvent(event.userId.toInt(), classSize))
            // Passes the leaver's user id, so only a raise-hand entry whose connection id equals
            // it is pruned; nothing is sent to the server.
            emitGetSessionStudents(event.userId)
            // chat code
            participantCount.postValue(classSize)
            postClassSize(roomParticipants.size)
        } else {
            // Students only adjust studentIds; removing an unknown id leaves the count unchanged.
            studentCount -= 1
            studentIds.remove(event.userId)
            eventBus.post(ParticipantsUpdatedEvent(0, studentIds.size))
            emitGetSessionStudents("0")
            // chat code
            participantCount.postValue(studentIds.size)
            postClassSize(studentIds.size)
        }


    }

    fun addParticipant(participantJoined: JoinSession, sdkPeer: SDKPeer?) {
        AppLogger.d("LiveSessionActivity ChatManager", "participantJoinedSession: ")
        if (isTutor) {
            AppLogger.d("LiveSessionActivity ChatManager", "participantJoinedSession: isTutor = true")
            // The joiner's role: 0 for a tutor and 1 otherwise; this local userType shadows the
            // field inside the branch.
            val userType = if (participantJoined.isTutor) {
                0
            } else {
                1
            }
            AppLogger.d("LiveSessionActivity ChatManager", "participantJoinedSession: userType: $userType")
            // Non-HMS sessions keep the uid in hmsUniqueID; uniqueID is the uid as an Int, or this
            // user's id when the uid is not numeric.
            val hmsId = if (isHmsSession) "" else participantJoined.uid

            AppLogger.d("LiveSessionActivity ChatManager", "participantJoinedSession: creating participant")
            val participant = RoomParticipants(
                name = participantJoined.name,
                connectionID = participantJoined.connectionID,
                profileImage = R.drawable.fake_user_icon,
                isOwnParticipant = true,
                handRaiseRequested = false,
                requestStatus = LiveEventType.REJECTED.ordinal,
                userType = userType,
                uniqueID = participantJoined.uid.toIntOrNull() ?: localUserId,
                hmsUniqueID = hmsId,
                false,
                hmsPeer = sdkPeer,
                hmsStudentMetaData = Gson().fromJson(
                    sdkPeer?.metadata,
                    HmsStudentMetaData::class.java
                ),
                image = participantJoined.imageUrl
            )
            var participantIndex = -1
            // finds the index of the participant with the joined user's id
            if (isHmsSession) {
                participantIndex =
                    roomParticipants.indexOfFirst { it.uniqueID.toString().equals(participantJoined.uid, true) }

            } else {
                participantIndex =
                    roomParticipants.indexOfFirst { it.hmsUniqueID == participantJoined.uid }
            }

            if (!isHmsSession) {
                // Overwriting the old slot and then removing it means the new participant is
                // appended at the end below; a tutor found again gets countDuplicateTutorSpecific
                // 2, a first-time tutor 1.
                if (participantIndex != -1) {
                    if (participant.userType == 0) {
                        participant.countDuplicateTutorSpecific = 2
                    }
                    roomParticipants[participantIndex] = participant
                    roomParticipants.removeAt(participantIndex)
                } else if (participant.userType == 0) {
                    participant.countDuplicateTutorSpecific = 1
                }
            } else {
                if (participantIndex != -1) {
                    roomParticipants.removeAt(participantIndex)
                }
            }
            roomParticipants.add(participant)

            // E.g. [A, B] plus tutor T becomes [A, B, T] and then [T, B, A], putting the tutor
            // first.
            if (!isHmsSession && userType == 0 && roomParticipants.isNotEmpty()) {
                Collections.swap(roomParticipants, 0, roomParticipants.size - 1)
            }

            val classSize = roomParticipants.size
            eventBus.post(ParticipantsUpdatedEvent(0, classSize))
            // Prunes a pending raise-hand entry whose connection id is "0".
            emitGetSessionStudents("0")
            // chat code
            participantCount.postValue(roomParticipants.size)
            postClassSize(roomParticipants.size)


        } else {
            // A repeated uid leaves the set, and so the posted count, unchanged.
            studentIds.add(participantJoined.uid)
            studentCount += 1
            eventBus.post(ParticipantsUpdatedEvent(0, studentIds.size))
            emitGetSessionStudents("0")
            // chat code
            participantCount.postValue(studentIds.size)
            postClassSize(studentIds.size)
        }
    }

    /**
     * Re-posts the current participant count so observers catch up.
     */
    fun refreshUi() {
        // chat code
        participantCount.postValue(roomParticipants.size)
    }

    private fun onConnect(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "onConnect:")
        // A new main-looper handler on every connect; the first ping goes out after 5000 ms and
        // then every 5000 ms.
        handler = Handler(Looper.getMainLooper())

        AppLogger.d("LiveSessionActivity ChatManager", "onConnect:")
        handler?.postDelayed(ChatPingTask(5000L), 5000L)
    }

    private fun onParticipantJoin(vararg args: Any?) {
        Log.e("onParticipantJoin", args.size.toString() + "")
        // Joins from other sessions and this user's own join are ignored; no peer is known here,
        // so null is passed.
        val data: JoinSession = gson.fromJson(args[0].toString(), JoinSession::class.java)
        if (data.sessionId == this.sessionID) {
            // Only other users are added as participants
            if (data.uid != localUserId.toString()) {
                addParticipant(data, null)
            }
        }

    }

    private fun onPollCreated(vararg args: Any?) {
        // Any poll_created event is forwarded without a session check.
        val gson = Gson()
        val data = gson.fromJson(args[0].toString(), HMSMetaData::class.java)
        eventBus.post(PollCreatedEvent(data.poll))
    }

    private fun onPollResults(vararg args: Any?) {
        val data = args[0].toString()
        eventBus.post(PollResultsEvent(data))
    }

    private fun onError2(vararg args: Any) {
        // Reports the error through eventLogger when one is set, logs it and posts an ErrorEvent.
        val bundle = Bundle()
        bundle.putString("liveSessionID", sessionID)
        bundle.putString("methodName", "onError()")
        bundle.putString("userType", "${userType}")
        bundle.putString("error", "${args[0]}")
        LiveSessionViewModel.eventLogger?.invoke("ChatManager_socket", bundle)


        Log.e("log", args[0].toString())
        eventBus.post(ErrorEvent("e", "onError", args[0].toString()))
    }

    private fun onClassStarted(vararg args: Any) {
        val data = gson.fromJson(args[0].toString(), ClassStarted::class.java)
        // streamKey is set before the session check, so a class_started event of any session
        // updates it.
        streamKey = data.streamKey
        if (data.sessionId == this.sessionID) {

            if (data.isVideoDisabled) {
                eventBus.post(TutorVideoDisabledEvent())
            }

            if (data.isAudioDisabled) {
                eventBus.post(AudioDisabledEvent())
            }

            // The chat-off entry is added only when the event disables chat and chatEnabled does
            // not already hold true; the entry's isAllowed is then false.
            if (data.isChatDisabled && chatEnabled.value != data.isChatDisabled) {
                chatEnabled.postValue(data.isChatDisabled)
                chatAllowed.set(data.isChatDisabled)

                val timestamp =
                    DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
                val messageText = if (data.isChatDisabled) {
                    ValmeraApplication.context.getString(R.string.chat_disabled)
                } else {
                    ValmeraApplication.context.getString(R.string.chat_enabled)
                }

                addChatMessage(
                    Messages(
                        _name = "",
                        messageText = messageText,
                        timeStamp = timestamp,
                        messageType = 98,
                        connectionID = "",
                        isAllowed = !data.isChatDisabled,
                    )
                )

            }
            eventBus.post(StreamStartedEvent(streamKey, data.cdnUrl))
        }

    }

    private fun onClassEnded(vararg args: Any?) {
        val data = gson.fromJson(args[0].toString(), ClassEnded::class.java)
        if (data.sessionId == this.sessionID && data.expected) {
            eventBus.post(ClassEndedEvent())
        } else if (data.sessionId == this.sessionID && !data.expected) {
            eventBus.post(ClassInterruptedEvent())
        }
    }

    private fun onStudentEvent(vararg args: Any?) {
        val timestamp = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
        val data = gson.fromJson(args[0].toString(), Events::class.java)
        // Every branch needs the event's session to match and the first matching condition wins.
        // Reactions (154) reach tutors only, skipping this client's own.
        if (data.sessionId == sessionID && data.connectionID != localConnectionId && data.eventType == 154 && isTutor) {
            eventBus.post(ReactionEvent(data.event))
        } else if (data.sessionId == sessionID && data.userId != localUserId.toString() && data.eventType == 155) {
            // Type 155 from another user, as emitDisconnected sends it, removes that participant.
            removeParticipant(data)
        } else if (data.sessionId == sessionID) {
            // Type 108 sets audio for a local userType 1; isAllowed false disables it.
            if (data.eventType == 108 && userType == 1) {

                if (!data.isAllowed) {
                    eventBus.post(AudioDisabledEvent())
                } else {
                    eventBus.post(AudioEnabledEvent())
                }
            } else if (data.eventType == 106 && data.userType == 0 && userType == 1) {
                // Type 106 applies only when the sender has userType 0 and the local userType is
                // 1.
                if (!data.isAllowed) {
                    eventBus.post(VideoDisabledEvent())
                } else {
                    eventBus.post(TutorVideoDisabledEvent())
                }
            } else if (data.eventType == 93 && userType == 0) {
                // Raise-hand (93) for a local userType 0: the entry starts with isAllowed false
                // and is added only when the event is allowed, but connectionIndexMap and the
                // badge update run either way; a denied event removes that connection's pending
                // entries and lowers the count.
                val messages = Messages(
                    _name = data.name,
                    messageText = ValmeraApplication.context.getString(R.string.raised_hand),
                    timeStamp = "",
                    messageType = 93,
                    connectionID = data.connectionID,
                    isAllowed = false,
                )
                if (data.isAllowed) {
                    addChatMessage(messages)
                }
                // Records the chat list size at this point for the sender's connection id; the map
                // lives in the companion and survives instance resets.
                connectionIndexMap[data.connectionID] = chatMessages.size
                val count = unreadCount.value?.inc()
                count?.let {
                    updateBadgeCount(it, 93, data.connectionID, data.isAllowed)
                }
            } else if (data.eventType == 102 && data.connectionID == localConnectionId && data.userType == 0) {
                // Type 102 addressed to this client from a userType 0 sender: allowed with event
                // "96" gives MutedEvent, allowed otherwise HandRaiseAcceptedEvent, not allowed
                // HandRaiseRejectedEvent.
                if (data.isAllowed) {
                    if (data.event.toInt() == 96) {
                        eventBus.post(MutedEvent())
                    } else {
                        eventBus.post(HandRaiseAcceptedEvent())
                    }
                } else {
                    eventBus.post(HandRaiseRejectedEvent())
                }
            } else if (data.eventType == 98 && userType == 1 && chatEnabled.value != !data.isAllowed) {
                // Type 98 for a local userType 1 applies only when it changes chatEnabled, which
                // stores the inverse of isAllowed; a repeated event adds no entry.
                chatEnabled.postValue(data.isAllowed.not())
                chatAllowed.set(data.isAllowed.not())

                val messageText = if (!data.isAllowed) {
                    ValmeraApplication.context.getString(R.string.chat_disabled)
                } else {
                    ValmeraApplication.context.getString(R.string.chat_enabled)
                }

                addChatMessage(
                    Messages(
                        _name = "",
                        messageText = messageText,
                        timeStamp = timestamp,
                        messageType = 98,
                        connectionID = "",
                        isAllowed = data.isAllowed,
                    )
                )

            }
        }
    }

    private fun onLiveChatDetails(vararg args: Any) {
        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails: ${args.size}; ${args[0]}")
        val data =
            gson.fromJson(args[0].toString(), LiveConversationDetails::class.java)

        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:audioEnabled ${data.audioEnabled}")
        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:videoEnabled ${data.videoEnabled}")
        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:studentChatStatus ${data.studentChatStatus}")
        // Each status is applied only when present in the payload.
        data.audioEnabled?.let {
            AppLogger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled ${data.audioEnabled}")
            handleTutorAudioStatus(it)
        }
        data.videoEnabled?.let {
            AppLogger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled ${data.videoEnabled}")

            handleTutorVideoStatus(it)
        }
        data.studentChatStatus?.let {
            AppLogger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled ${data.studentChatStatus}")

            handleStudentChatStatus(it)
        }
    }

    private fun onChatMessages(vararg args: Any?) {
        val data = args[0].toString()
        // The payload must be a JSON array; anything else makes JSONArray throw JSONException out
        // of the handler.
        val jsonArr = JSONArray(data)
        for (i in 0 until jsonArr.length()) {
            val sendMessageObj = jsonArr.getJSONObject(i)
            val sendMessageData = gson.fromJson(
                sendMessageObj.toString(),
                SendNewMessage::class.java
            )

            // Entries of other sessions are skipped; other users' messages become incoming entries
            // and this user's own become outgoing ones.
            if (sendMessageData.sessionId == sessionID && sendMessageData.user.id != localUserId) {
                addChatMessage(
                    Messages(
                        sendMessageData.user.name,
                        sendMessageData.message,
                        sendMessageData.sent_at,
                        LiveEventType.INCOMING_MESSAGE.ordinal,
                        localUserId.toString(),
                        isAllowed = false,
                        imageUrl = sendMessageData.user.imageUrl
                    )
                )
                val count = unreadCount.value?.inc()
                count?.let { badgeCount ->
                    updateBadgeCount(badgeCount, LiveEventType.INCOMING_MESSAGE.ordinal, sendMessageData.user.id.toString(), false)
                }
            } else if (sendMessageData.sessionId == sessionID && sendMessageData.user.id == localUserId) {
                addChatMessage(
                    Messages(
                        sendMessageData.user.name,
                        sendMessageData.message,
                        sendMessageData.sent_at,
                        LiveEventType.OUTGOING_MESSAGE.ordinal,
                        localUserId.toString(),
                        isAllowed = false,
                        imageUrl = sendMessageData.user.imageUrl
                    )
                )
                val count = unreadCount.value?.inc()
                count?.let { badgeCount ->
                    updateBadgeCount(badgeCount, LiveEventType.OUTGOING_MESSAGE.ordinal, sendMessageData.user.id.toString(), false)
                }
            }
        }
    }

    private fun onSessionDetails(vararg args: Any?) {
        val sessionDetails = gson.fromJson(args[0].toString(), SessionDetails::class.java)
        if (sessionDetails.sessionId == sessionID) {
            streamKey = sessionDetails.streamKey
            eventBus.post(SessionDetailsEvent(sessionDetails))
        }
    }

    /**
     * Tutors build a participant per roster entry with uniqueID = id.toInt (which throws for a
     * non-numeric id) and no connection id; studentIds only gets other users of this session.
     */
    private fun onSessionStudents(vararg args: Any?) {
        val data = args[0].toString()
        val jsonArr = JSONArray(data)

        if (isTutor) {
            for (i in 0 until jsonArr.length()) {
                val jsonObject = jsonArr.getJSONObject(i)
                val id = jsonObject.getString("userId")
                val name = jsonObject.getString("name")
                val sessionId = jsonObject.getString("sessionId")

                if (this.sessionID == sessionId && id != localUserId.toString()) {
                    this.studentIds.add(id)
                }

                AppLogger.d("LiveSessionActivity ChatManager", "creating participant: ")
                val participant = RoomParticipants(
                    name = name,
                    connectionID = "",
                    profileImage = R.drawable.fake_user_icon,
                    isOwnParticipant = true,
                    handRaiseRequested = false,
                    requestStatus = LiveEventType.REJECTED.ordinal,
                    userType = 1,
                    uniqueID = id.toInt(),
                    hmsUniqueID = "",
                    false,
                    hmsPeer = null,
                    hmsStudentMetaData = null,
                )

                // An existing entry with the same uniqueID is removed and the new one appended, so
                // repeated rosters move participants to the end.
                val participantIndex = roomParticipants.indexOfFirst { it.uniqueID.toString() == id }

                if (participantIndex != -1) {
                    roomParticipants.removeAt(participantIndex)
                }

                roomParticipants.add(participant)

                // Events and counts are posted once per roster entry.
                val classSize = roomParticipants.size
                eventBus.post(ParticipantsUpdatedEvent(0, classSize))
                emitGetSessionStudents("0")
                // chat code
                participantCount.postValue(roomParticipants.size)
                postClassSize(roomParticipants.size)
            }
        } else {
            // Students add only other users of this session; the set ignores repeats.
            for (i in 0 until jsonArr.length()) {
                val jsonObject = jsonArr.getJSONObject(i)
                val userId = jsonObject.getString("userId")
                val sessionId = jsonObject.getString("sessionId")

                if (this.sessionID == sessionId && userId != localUserId.toString()) {
                    this.studentIds.add(userId)
                }

                val classSize = this.studentIds.size
                eventBus.post(ParticipantsUpdatedEvent(0, classSize))
                emitGetSessionStudents("0")
                // chat code
                participantCount.postValue(studentIds.size)
                postClassSize(studentIds.size)
            }
        }


    }

    private fun onTutorAudioStatusUpdate(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorAudioStatusUpdate:")
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorAudioStatusUpdate: ${args.size}; ${args[0]}")
        val data =
            gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)

        handleTutorAudioStatus(data.value)
    }

    private fun onTutorVideoStatusUpdate(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorVideoStatusUpdate:")
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorVideoStatusUpdate: ${args.size}; ${args[0]}")
        val data =
            gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)

        handleTutorVideoStatus(data.value)
    }

    private fun onTutorChatStatusUpdate(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorChatStatusUpdate:")
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorChatStatusUpdate: ${args.size}; ${args[0]}")
        val data =
            gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        handleStudentChatStatus(data.value)
    }

    /**
     * Ends the class for any endLiveConversation event, without a session check.
     */
    private fun onTutorEndLiveSession(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorEndLiveSession:")
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorEndLiveSession: ${args.size}; ${args[0]}")

        eventBus.post(ClassEndedEvent())
    }

    private fun onSendNewMessage(vararg args: Any?) {
        val sendMessageData =
            gson.fromJson(args[0].toString(), SendNewMessage::class.java)

        // Only this session's messages from other users are added.
        if (sendMessageData.sessionId == sessionID && sendMessageData.user.id != localUserId) {
            addChatMessage(
                Messages(
                    sendMessageData.user.name,
                    sendMessageData.message,
                    sendMessageData.sent_at,
                    LiveEventType.INCOMING_MESSAGE.ordinal,
                    localUserId.toString(),
                    isAllowed = false,
                    imageUrl = sendMessageData.user.imageUrl
                )
            )
            val count = unreadCount.value?.inc()
            count?.let { badgeCount ->
                updateBadgeCount(badgeCount, LiveEventType.INCOMING_MESSAGE.ordinal, sendMessageData.user.id.toString(), false)
            }
        }
    }

    private fun onMessage(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "onMessage: ${args.size}; ${args[0]}")

        val message = gson.fromJson(args[0].toString(), LiveSessionSocketMessage::class.java)

        // Server time "yyyy-MM-dd HH:mm:ss" is converted to DateUtils3.timeFormat; a null result
        // becomes "".
        val formattedTime = DateUtils3.convertTimeZoneFormat(
            message.messageDetails.messageTime,
            "yyyy-MM-dd HH:mm:ss",
            DateUtils3.timeFormat
        ).orEmpty()

        // Only this session's messages from other users are added; senders with userType 3 are
        // marked as mentors.
        if (message.messageDetails.get_conversationId() == sessionID && message.messageDetails.userId != localUserId) {
            addChatMessage(
                Messages(
                    message.messageDetails.userName,
                    message.messageDetails.messageText,
                    formattedTime,
                    LiveEventType.INCOMING_MESSAGE.ordinal,
                    localUserId.toString(),
                    isAllowed = false,
                    imageUrl = message.messageDetails.userImageUrl,
                    isMentor = message.messageDetails.userType == 3,
                )
            )

            val count = unreadCount.value?.inc()
            count?.let { badgeCount ->
                updateBadgeCount(badgeCount, LiveEventType.INCOMING_MESSAGE.ordinal, message.messageDetails.userId.toString(), false)
            }
        }
    }

    //ackFunctions
    private fun logMessageAck(vararg args: Any?) {
        // Only the ack's first argument is logged.
        AppLogger.d("LiveSessionActivity ChatManager", "${args[0]}")
    }

    private fun logStudentChatAck(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "${args[0]}")
    }

    private fun logTutorAudioAck(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "${args[0]}")
    }

    private fun logEndLiveConversationAck(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "${args[0]}")
    }

    private fun logTutorVideoAck(vararg args: Any?) {
        AppLogger.d("LiveSessionActivity ChatManager", "${args[0]}")
    }

    // Removes the user's pending raised hand message from the shared chat list
    fun emitGetSessionStudents(userID: String) {
        AppLogger.d("LiveSessionActivity ChatManager", "class size: ${roomParticipants.size}")
        var index = 0
        while (index < getInstance().chatMessages.size) {
            val message = chatMessages[index]
            // Stops at the first raise-hand entry for userID whether or not it was removed;
            // entries already allowed stay.
            if (message.connectionID == userID && message.messageType == 93) {
                if (!message.isAllowed) {
                    getInstance().chatMessages.removeAt(index)
                    removedIndex = index
                    hasNewMessage.postValue(false)
                }
                return
            }
            index++
        }
    }

    // register tutor listeners
    fun registerTutorListeners() {
        // Tutors get the connect, details, message and end listeners only; the status-update
        // listeners are added for students.
        mSocket.on("connect", connectListener)
        mSocket.on("liveConversationDetails", liveChatDetailsListener)
        mSocket.on("message", messageListener)
        mSocket.on("endLiveConversation", endLiveListener)
    }

    // register student listeners
    fun registerStudentListeners() {
        mSocket.on("connect", connectListener)
        mSocket.on("liveConversationDetails", liveChatDetailsListener)
        mSocket.on("message", messageListener)
        mSocket.on("isTutorVideoEnabled", tutorVideoListener)
        mSocket.on("isTutorAudioEnabled", tutorAudioListener)
        mSocket.on("isStudentChatEnabled", studentChatListener)
        mSocket.on("endLiveConversation", endLiveListener)
    }

    fun initSocketConnection(isDeviceMute: Boolean, chatStatus: Boolean) {
        AppLogger.d("LiveSessionActivity ChatManager", "initSocketConnection: ")

        // Random id in [1000000000000, 10000000000000), so always 13 digits.
        localConnectionId =
            ThreadLocalRandom.current().nextLong(1000000000000, 10000000000000).toString()

        try {
            val opts = IO.Options()
            // forceNew gives this socket its own connection manager; websocket transport only, on
            // path "/live".
            opts.forceNew = true
            opts.transports = arrayOf("websocket")
            opts.path = "/live"
            val builder =
                Uri.parse(UrlProvider.getLiveSocketUrl()).buildUpon()
                    .appendQueryParameter("token", authToken)
            builder.appendQueryParameter("liveConversationId", sessionID)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")

            // Tutors send isTutorVideoEnabled from chatStatus and isTutorAudioEnabled from
            // isDeviceMute, each as "1" or "0".
            if (isTutor) {
                builder.appendQueryParameter("isTutorVideoEnabled", if (chatStatus) "1" else "0")
                builder.appendQueryParameter("isTutorAudioEnabled", if (isDeviceMute) "1" else "0")
            }


            mSocket =
                IO.socket(builder.build().toString(), opts)
        } catch (e: Exception) {
            // A failure is logged and reported through eventLogger as "try_catch"; execution goes
            // on to registration.
            AppLogger.e("LiveSessionActivity ChatManager", "ERROR: initSocketConnection: Failed to connect")
            val bundle = Bundle()
            bundle.putString("liveSessionID", sessionID)
            bundle.putString("methodName", "initSocketConnection()")
            bundle.putString("userType", "${userType}")
            bundle.putString("error", "${e.printStackTrace()}")
            LiveSessionViewModel.eventLogger?.invoke("try_catch", bundle)
        }

        if (isTutor) {
            registerTutorListeners()
        } else {
            // student register listeners
            registerStudentListeners()
        }

        // connect follows registration so the first connect event reaches onConnect.
        mSocket.connect()
    }


    // Updates the chat enabled status and builds a matching status message.
    fun updateChatEnabled(isEnabled: Boolean) {
        // Sets the chat enabled status to the opposite of the isEnabled parameter.
        chatEnabled.postValue(!isEnabled)
        chatAllowed.set(!isEnabled)
        // Determines the chat enabled message based on the isEnabled parameter.
        val chatEnabledMessage = if (!isEnabled) {
            ValmeraApplication.context.getString(R.string.chat_disabled)
        } else {
            ValmeraApplication.context.getString(R.string.chat_enabled)
        }

        // The status message is built but not added to the chat list.
        Messages(
            _name = "",
            messageText = chatEnabledMessage,
            timeStamp = "",
            messageType = 98,
            connectionID = "",
            isAllowed = isEnabled,
        )

        // Updates the chat enabled state to the value of the isEnabled parameter.
        chatEnabledState.postValue(isEnabled)
    }

    companion object {
        private var instance: LiveSessionChatManager? = null
        /**
         * Lives in the companion, so it outlives disconnect's instance reset;
         * getConnectionIndexMap returns the map itself, not a copy.
         */
        private val connectionIndexMap:LinkedHashMap<String,Int> = linkedMapOf()
        private var sharedString = ""

        fun getConnectionIndexMap():LinkedHashMap<String,Int>{
            return connectionIndexMap
        }
        /**
         * Creates the shared instance when none exists, including after disconnect dropped it.
         */
        fun getInstance(): LiveSessionChatManager {
            if (instance == null) {
                synchronized(LiveSessionChatManager::class) {
                    instance = LiveSessionChatManager()
                }
            }
            return instance!!
        }

        // Shared value functions
        fun getSharedString(): String {
            return sharedString
        }

        fun setSharedString(value: String) {
            sharedString = value
        }
    }

    inner class ChatPingTask(private val interval: Long) :
        Runnable {
        /**
         * Emits "ping" with "Pong" and re-posts itself after interval; the loop ends when
         * disconnect removes the handler's callbacks.
         */
        override fun run() {
            mSocket.emit("ping", "Pong")
            handler?.postDelayed(this, interval)
        }
    }
}
