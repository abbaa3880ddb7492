/*
 * Runs the socket.io chat and control channel of a live class for one user, tutor or student, and
 * turns server events into chat entries, participant lists, LiveData counters and EventBus events.
 * A caller gets the shared instance, calls configure, then initSocketConnection2, which opens a
 * websocket carrying the token and conversation id and registers role-specific listeners;
 * disconnect removes listeners and drops the shared instance unless retained. chatMessages,
 * roomParticipants, studentIds and the unread counter are shared mutable state, written both by
 * socket callbacks and by public calls such as sendChatMessage, acceptHandRaise and
 * rejectHandRaise. Tutors keep a full participant list; students only count other users' ids.
 */
package live.chat2

import events.AudioDisabledEvent
import events.AudioEnabledEvent
import events.ClassEndedEvent
import events.ClassInterruptedEvent
import events.ErrorEvent
import events.EventBus
import events.HandRaiseAcceptedEvent
import events.HandRaiseRejectedEvent
import events.MutedEvent
import events.ParticipantsUpdatedEvent
import events.PollCreatedEvent
import events.PollResultsEvent
import events.ReactionEvent
import events.SessionDetailsEvent
import events.StreamStartedEvent
import events.StudentMutedEvent
import events.TutorVideoDisabledEvent
import events.VideoDisabledEvent
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.antmedia.ClassEnded
import co.valmera.app.data.model.antmedia.ClassStarted
import co.valmera.app.data.model.antmedia.EmitMessageDetails
import co.valmera.app.data.model.antmedia.EndClass
import co.valmera.app.data.model.antmedia.Events
import co.valmera.app.data.model.antmedia.HMSRoomParticipants
import co.valmera.app.data.model.antmedia.JoinSession
import co.valmera.app.data.model.antmedia.LiveConversationDetails
import co.valmera.app.data.model.antmedia.LiveSessionSocketCommonMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketEmitMessage
import co.valmera.app.data.model.antmedia.LiveSessionSocketMessage
import co.valmera.app.data.model.antmedia.Messages
import co.valmera.app.data.model.antmedia.SendNewMessage
import co.valmera.app.data.model.antmedia.SessionDetails
import co.valmera.app.data.model.antmedia.SubmitPollData
import co.valmera.app.data.model.antmedia.User
import co.valmera.app.data.model.hms.HMSMetaData
import co.valmera.app.data.model.hms.HmsStudentMetaData
import co.edvin.yaakj.R
import com.google.gson.Gson
import app.config.UrlProvider
import app.livesession.LiveEventType
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.atomic.AtomicBoolean
import live.hms.video.sdk.models.HMSPeer
import org.json.JSONArray
import org.json.JSONObject
import app.constants.AppLogger
import app.constants.DateUtils3
import app.hms.viewmodel.LiveSessionViewModel

@SuppressLint("All")
class LiveChatManager {
    /**
     * Created on each connect to run the ping loop; disconnect removes all of its callbacks.
     */
    private var handler: Handler? = null
    private var retainInstance = false //Keeps the shared instance after disconnect()
    var isReady: Boolean = false
        private set

    /**
     * Set by configure; every listener compares an incoming session id with it, so reading it
     * before configure throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionID: String //conversationId
    private var userId: Int = 0
    /**
     * Filled by class_started and session_details events; emitEndClass reads it and throws if
     * neither has arrived.
     */
    private lateinit var streamKey: String
    private lateinit var orgId: String
    private var isTutor: Boolean = false
    /**
     * The local role code: the student-side branches in onStudentEvents require 1 and the
     * raise-hand branch requires 0.
     */
    private var userType = 1
    private var userName = ""
    private var batchName = ""
    private var token: String? = null
    /**
     * Tutor-side participant list; a CopyOnWriteArrayList copies its array on each write, so UI
     * code iterating it is not disturbed by changes from socket callbacks.
     */
    private val roomParticipants: CopyOnWriteArrayList<HMSRoomParticipants> = CopyOnWriteArrayList()
    private val participantCount = MutableLiveData<Int>()
    private val participantList = MutableLiveData<List<HMSRoomParticipants>>()
    private val roomSizeData = MutableLiveData<Int>()
    private var isHandRaiseAccepted: Boolean = false
    private val eventBus = EventBus()
    /**
     * initSocketConnection2 replaces this with a random 13-digit id; events carrying the current
     * value are treated as this client's own.
     */
    private var localConnectionId: String = "-412312412312"
    private val gson = Gson()
    /**
     * Public and returned as-is by getChatList, so callers and socket callbacks change the same
     * list.
     */
    var chatMessages = arrayListOf<Messages>()
    /**
     * Posts true after an addition or in-place update and false after a removal, when
     * getLastRemovedChatIndex gives the removed position.
     */
    private val chatUpdated = MutableLiveData<Boolean>()
    private val unreadMessageCount = MutableLiveData(0)
    /**
     * Holds the inverse of "chat allowed": true means chat is off, as applyChatEnabled and the
     * student-event handler write it; chatEnabledFlag mirrors it.
     */
    private val chatEnabledLiveData = MutableLiveData<Boolean>()
    val chatEnabledFlag = AtomicBoolean(false)
    private val mutedLiveData = MutableLiveData<Boolean>()
    private var studentCount = 2
    /**
     * Student-side set of other users in this session; its size is the count students post.
     */
    private val studentIds = hashSetOf<String>()
    private val chatStatusLiveData = MutableLiveData<Boolean>()
    private var lastRemovedChatIndex: Int = 0
    private var isHmsSession = false

    internal lateinit var mSocket: Socket

    companion object {

        private var instance: LiveChatManager? = null
        var sharedString: String = ""

        /**
         * Creates the shared instance when none exists, including after disconnect has cleared it,
         * so a new session starts with empty lists.
         */
        fun getInstance(): LiveChatManager {
            if (instance == null) {
                synchronized(LiveSessionChatManager::class) {
                    instance = LiveChatManager()
                }
            }
            return instance!!
        }

        /**
         * Written in onStudentEvents: for each raise-hand event the sender's connection id maps to
         * the chat list size at that moment.
         */
        @JvmField
        var raisedHandIndexes = LinkedHashMap<String, Int>()
    }

    private val onConnect = Emitter.Listener { args ->
        AppLogger.d("LiveSessionActivity ChatManager", "onConnect:")
        val mChatManager = this
        // A new main-looper handler is made on every connect; the first ping goes out after 5000
        // ms and the task then re-posts itself every 5000 ms.
        mChatManager.handler = Handler(Looper.getMainLooper())
        AppLogger.d("LiveSessionActivity ChatManager", "onConnect:")
        mChatManager.handler?.postDelayed(
            mChatManager.SocketPingTask(5000L),
            5000
        )
    }

    private val onConnectError = Emitter.Listener { args ->
        val bundle = Bundle()
        // The error is reported through eventLogger when one is set, logged, and posted as an
        // ErrorEvent for subscribers.
        bundle.putString("liveSessionID", sessionID)
        bundle.putString("methodName", "onError()")
        bundle.putString("userType", userType.toString())
        bundle.putString("error", args[0].toString())
        LiveSessionViewModel.eventLogger?.invoke(
            "ChatManager_socket",
            bundle
        )
        Log.e("log", args[0].toString())

        eventBus.post(
            ErrorEvent("e", "onError", args[0].toString())
        )
    }

    private val onLiveConversationDetails = Emitter.Listener { args ->
        val mChatManager = this
        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails: " + args.size + "; " + args[0])
        val liveConversationDetails = mChatManager.gson.fromJson(args[0].toString(), LiveConversationDetails::class.java)

        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:audioEnabled " + liveConversationDetails.audioEnabled)
        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:videoEnabled " + liveConversationDetails.videoEnabled)
        AppLogger.d("LiveSessionActivity ChatManager", "onLiveChatDetails:studentChatStatus " + liveConversationDetails.studentChatStatus)

        // Each of the three statuses is applied only when present, so a partial payload leaves the
        // others unchanged.
        if (liveConversationDetails.audioEnabled != null) {
            AppLogger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled " + liveConversationDetails.audioEnabled)
            mChatManager.applyAudioStatus(liveConversationDetails.audioEnabled!!)

        }

        if (liveConversationDetails.videoEnabled != null) {
            AppLogger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled " + liveConversationDetails.videoEnabled)
            mChatManager.applyVideoStatus(liveConversationDetails.videoEnabled!!)
        }

        if (liveConversationDetails.studentChatStatus != null) {
            AppLogger.d("LiveSessionActivity ChatManager", " inside if onLiveChatDetails:audioEnabled " + liveConversationDetails.studentChatStatus)
            mChatManager.applyChatStatus(liveConversationDetails.studentChatStatus!!)
        }
    }

    private val onMessage = Emitter.Listener { args ->
        val mChatManager = this
        AppLogger.d("LiveSessionActivity ChatManager", "onMessage: " + args.size + "; " + args[0])
        val messageDetailsObject = mChatManager.gson.fromJson(args[0].toString(), LiveSessionSocketMessage::class.java)
        // The server time "yyyy-MM-dd HH:mm:ss" is converted to DateUtils3.timeFormat; a null
        // result becomes an empty string.
        val messageTime = DateUtils3.convertTimeZoneFormat(messageDetailsObject.messageDetails.messageTime, "yyyy-MM-dd HH:mm:ss", DateUtils3.timeFormat)
            ?: ""

        // Only messages for this session from other users are added; this user's own messages are
        // already in the list from sendChatMessage.
        if (messageDetailsObject.messageDetails._conversationId == mChatManager.sessionID && messageDetailsObject.messageDetails.userId != mChatManager.userId) {
            val eventType: Int = LiveEventType.INCOMING_MESSAGE.ordinal
            // The entry's connectionID is this user's own id, and a sender userType of 3, which
            // sendChatMessage sends for tutors, sets the mentor flag.
            mChatManager.addChatMessage(
                Messages(
                    messageDetailsObject.messageDetails.userName,
                    messageDetailsObject.messageDetails.messageText,
                    messageTime,
                    eventType,
                    mChatManager.userId.toString(),
                    false,
                    messageDetailsObject.messageDetails.userImageUrl,
                    messageDetailsObject.messageDetails.userType == 3
                )
            )

            // Counter is the current value + 1. In a non-HMS session addChatMessage has already
            // called updateUnreadCount, but with this user's id, which updateUnreadCount ignores,
            // so this call with the sender's id is the one that posts.
            val unreadCount = mChatManager.getUnreadCountLiveData().value?.plus(1)
            if (unreadCount != null) {
                mChatManager.updateUnreadCount(
                    unreadCount,
                    eventType,
                    messageDetailsObject.messageDetails.userId.toString(),
                    false
                )
            }
        }
    }

    private val onUpdateChat = Emitter.Listener { args ->
        val mChatManager = this
        val newMessage = mChatManager.gson.fromJson(args[0].toString(), SendNewMessage::class.java)
        // Same filter as onMessage, for the update_chat payload shape.
        if (newMessage.sessionId == mChatManager.sessionID && newMessage.user.id != mChatManager.userId) {
            val eventType: Int = LiveEventType.INCOMING_MESSAGE.ordinal
            mChatManager.addChatMessage(
                Messages(
                    newMessage.user.name,
                    newMessage.message,
                    newMessage.sent_at,
                    eventType,
                    mChatManager.userId.toString(),
                    false,
                    newMessage.user.imageUrl
                )
            )

            val unreadCount = mChatManager.getUnreadCountLiveData().value?.plus(1)
            if (unreadCount != null) {
                mChatManager.updateUnreadCount(
                    unreadCount,
                    eventType,
                    newMessage.user.id.toString(),
                    false
                )
            }
        }

    }

    private val onTutorAudioStatusUpdate = Emitter.Listener { args ->
        val mChatManager = this
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorAudioStatusUpdate:")
        AppLogger.d("LiveSessionActivity ChatManager", "onTutorAudioStatusUpdate: " + args.size + "; " + args[0])
        val liveSessionStatusMessage = mChatManager.gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        // The payload's value goes through the same mapping as the liveConversationDetails
        // handler.
        mChatManager.applyAudioStatus(liveSessionStatusMessage.value)
    }

    private val onTutorVideoStatusUpdate = Emitter.Listener { args ->
        val mChatManager = this
        AppLogger.d( "LiveSessionActivity ChatManager", "onTutorVideoStatusUpdate:")
        AppLogger.d( "LiveSessionActivity ChatManager", "onTutorVideoStatusUpdate: " + args.size + "; " + args[0])
        val liveSessionStatusMessage = mChatManager.gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        mChatManager.applyVideoStatus(liveSessionStatusMessage.value)
    }

    private val onTutorChatStatusUpdate = Emitter.Listener { args ->
        val mChatManager = this
        AppLogger.d( "LiveSessionActivity ChatManager", "onTutorChatStatusUpdate:")
        AppLogger.d( "LiveSessionActivity ChatManager", "onTutorChatStatusUpdate: " + args.size + "; " + args[0])
        val liveSessionStatusMessage = mChatManager.gson.fromJson(args[0].toString(), LiveSessionSocketCommonMessage::class.java)
        mChatManager.applyChatStatus(liveSessionStatusMessage.value)
    }

    private val onTutorEndLiveSession = Emitter.Listener { args ->
        val mChatManager = this
        AppLogger.d( "LiveSessionActivity ChatManager", "onTutorEndLiveSession:")
        AppLogger.d( "LiveSessionActivity ChatManager", "onTutorEndLiveSession: " + args.size + "; " + args[0])
        // Ends the class for any endLiveConversation event, without a session check.
        mChatManager.eventBus.post(ClassEndedEvent())
    }

    private val onClassEnded = Emitter.Listener { args ->
        val mChatManager = this
        val classEnded = mChatManager.gson.fromJson(args[0].toString(), ClassEnded::class.java)
        // Events for other sessions are ignored; expected true ends the class, false reports an
        // interruption.
        if (classEnded.sessionId == mChatManager.sessionID && classEnded.expected) {
            mChatManager.eventBus.post(ClassEndedEvent())
        } else if (classEnded.sessionId == mChatManager.sessionID && classEnded.expected.not()) {
            mChatManager.eventBus.post(ClassInterruptedEvent())
        }
    }

    private val onClassStarted = Emitter.Listener { args ->
        val mChatManager = this
        val event = mChatManager.gson.fromJson(args[0].toString(), ClassStarted::class.java)
        // streamKey is taken before the session check, so a class_started event of any session
        // sets it.
        mChatManager.streamKey = event.streamKey
        if (event.sessionId == mChatManager.sessionID) {
            if (event.isVideoDisabled) {
                mChatManager.eventBus.post(
                    TutorVideoDisabledEvent()
                )
            }
            if (event.isAudioDisabled) {
                mChatManager.eventBus.post(
                    AudioDisabledEvent()
                )
            }
            // The chat-off entry is added only when the event disables chat and
            // chatEnabledLiveData does not already hold true; the type 98 entry then has isAllowed
            // false.
            if (event.isChatDisabled && mChatManager.chatEnabledLiveData.value != event.isChatDisabled) {
                mChatManager.chatEnabledLiveData.postValue(event.isChatDisabled)
                mChatManager.chatEnabledFlag.set(event.isChatDisabled)
                val time = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
                val msg = if (event.isChatDisabled) {
                    ValmeraApplication.context.getString(R.string.chat_disabled)
                } else {
                    ValmeraApplication.context.getString(R.string.chat_enabled)
                }
                val isAllowed: Boolean = !event.isChatDisabled
                mChatManager.addChatMessage(
                    Messages(
                        "",
                        msg,
                        time,
                        98,
                        "",
                        isAllowed
                    )
                )
            }
            mChatManager.eventBus.post(
                StreamStartedEvent(
                    mChatManager.streamKey,
                    event.cdnUrl
                )
            )
        }
    }

    private val onStudentJoined = Emitter.Listener { args ->
        val mChatManager = this
        Log.e("onParticipantJoin", args.size.toString())
        val participantJoined = mChatManager.gson.fromJson(args[0].toString(), JoinSession::class.java)
        // The user's own join is ignored; a socket join carries no peer, so null is passed.
        if (participantJoined.sessionId == mChatManager.sessionID && participantJoined.uid != mChatManager.userId.toString()) {
            mChatManager.participantJoinedSession(participantJoined, null)
        }
    }

    /**
     * Handles a leave. Tutors look the leaver up by uniqueID in HMS sessions and by hmsUniqueID
     * otherwise, matching how participantJoinedSession fills those fields; event.userId.toInt
     * throws NumberFormatException for a non-numeric id.
     */
    private fun onParticipantLeft(event: Events) {
        val mChatManager = this
        AppLogger.d( "LiveSessionActivity ChatManager", "participantLeftSession: ")
        if (mChatManager.isTutor) {
            val index: Int = if (mChatManager.isHmsSession) {
                mChatManager.roomParticipants.indexOfFirst { it.uniqueID == event.userId.toInt() }
            } else {
                mChatManager.roomParticipants.indexOfFirst { it.hmsUniqueID == event.userId }
            }

            // A participant found at any index, including 0, is handled here. After a swap in
            // participantJoinedSession slot 0 holds the tutor.
            if (index >= 0) {
                if (mChatManager.isHmsSession.not()) {
                    val participant = mChatManager.roomParticipants[index]
                    // A tutor counted twice (countDuplicateTutorSpecific 2, set when the same
                    // tutor joined again) drops to 1 and stays listed; any other match is removed.
                    if (event.userType == 0 && mChatManager.roomParticipants[index].countDuplicateTutorSpecific == 2) {
                        participant.countDuplicateTutorSpecific = 1
                        mChatManager.roomParticipants[index] = participant
                    } else {
                        AppLogger.d( "LiveSessionActivity ChatManager", "participantLeftSession: removing participant: " + mChatManager.roomParticipants[index].name)
                        mChatManager.roomParticipants.removeAt(index)
                    }
                } else {
                    mChatManager.roomParticipants.removeAt(index)
                }

            }

            // With no match the list is unchanged, but the counts are still posted.
            val roomSize = mChatManager.roomParticipants.size

            (mChatManager).eventBus.post(
                ParticipantsUpdatedEvent(event.userId.toInt(), roomSize)
            )
            // Drops the leaver's pending raise-hand entry by matching its user id against chat
            // connection ids.
            mChatManager.removePendingHandRaise(event.userId)
            mChatManager.participantCount.postValue(roomSize)
            mChatManager.updateRoomSize(mChatManager.roomParticipants.size)

        } else {
            // Students only track ids: the leaver is removed from studentIds and the set's size is
            // posted; removing an unknown id changes nothing.
            mChatManager.studentCount--

            mChatManager.studentIds.remove(event.userId)
            mChatManager.eventBus.post(
                ParticipantsUpdatedEvent(0, mChatManager.studentIds.size)
            )
            mChatManager.removePendingHandRaise("0")
            mChatManager.participantCount.postValue(mChatManager.studentIds.size)
            mChatManager.updateRoomSize(mChatManager.studentIds.size)
        }
    }

    private val onStudentEvents = Emitter.Listener { args ->
        val mChatManager = this
        val time = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
        val studentEvent = mChatManager.gson.fromJson(args[0].toString(), Events::class.java)
        val isAllowed: Boolean = studentEvent.isAllowed
        // Every branch needs the event's session to match and the first matching condition wins.
        // Reactions (type 154) reach tutors only, and this client's own, recognised by connection
        // id, are skipped.
        if (studentEvent.sessionId == mChatManager.sessionID && studentEvent.connectionID != mChatManager.localConnectionId && studentEvent.eventType == 154 && mChatManager.isTutor) {
            mChatManager.eventBus.post(
                ReactionEvent(studentEvent.event)
            )
        } else if (studentEvent.sessionId == mChatManager.sessionID && studentEvent.userId != mChatManager.userId.toString() && studentEvent.eventType == 155) {
            // Type 155, which emitStudentDisconnected sends with "DISCONNECTED", from any other
            // user is handled as a leave.
            onParticipantLeft(studentEvent)
        } else if (studentEvent.sessionId == mChatManager.sessionID) {
            // Type 108 sets audio for a local userType 1; isAllowed false disables it.
            if ((studentEvent.eventType == 108) && mChatManager.userType == 1) {
                if (studentEvent.isAllowed.not()) {
                    mChatManager.eventBus.post(
                        AudioDisabledEvent()
                    )
                } else {
                    mChatManager.eventBus.post(
                        AudioEnabledEvent()
                    )
                }
            } else if ((studentEvent.eventType == 106) && studentEvent.userType == 0 && mChatManager.userType == 1) {
                // Type 106 applies only when the sender has userType 0 and the local userType is
                // 1.
                if (studentEvent.isAllowed.not()) {
                    mChatManager.eventBus.post(
                        VideoDisabledEvent()
                    )
                } else {
                    mChatManager.eventBus.post(
                        TutorVideoDisabledEvent()
                    )
                }

            } else if (studentEvent.eventType == 93 && mChatManager.userType == 0) {
                // Raise-hand (type 93) for a local userType 0. The entry is added only when
                // isAllowed, but raisedHandIndexes and the counter update run either way; with
                // isAllowed false, updateUnreadCount removes that connection's pending entries and
                // lowers the count by one.
                val message = Messages(
                    studentEvent.name,
                    ValmeraApplication.context.getString(R.string.raised_hand),
                    "",
                    93,
                    studentEvent.connectionID,
                    false
                )

                if (isAllowed) {
                    mChatManager.addChatMessage(message)
                }
                raisedHandIndexes[studentEvent.connectionID] = mChatManager.chatMessages.size

                val unreadCount = mChatManager.getUnreadCountLiveData().value?.plus(1)
                if (unreadCount != null) {
                    mChatManager.updateUnreadCount(
                        unreadCount,
                        93,
                        studentEvent.connectionID,
                        isAllowed
                    )
                }
            } else if (studentEvent.eventType == 102 && studentEvent.connectionID == mChatManager.localConnectionId && studentEvent.userType == 0) {
                // Type 102 addressed to this connection from a userType 0 sender: allowed with
                // event "96" gives MutedEvent, allowed otherwise HandRaiseAcceptedEvent, not
                // allowed HandRaiseRejectedEvent. event.toInt throws for non-numeric text.
                if (isAllowed) {
                    if (studentEvent.event.toInt() == 96) {
                        mChatManager.eventBus.post(
                            MutedEvent()
                        )
                    } else {
                        mChatManager.eventBus.post(
                            HandRaiseAcceptedEvent()
                        )
                    }

                } else {
                    mChatManager.eventBus.post(
                        HandRaiseRejectedEvent()
                    )
                }

            } else if (studentEvent.eventType == 98 && mChatManager.userType == 1) {
                // The LiveData stores the inverse of isAllowed; only a change adds the type 98
                // status entry, so a repeated event adds nothing.
                if (mChatManager.chatEnabledLiveData.value != !studentEvent.isAllowed) {
                    mChatManager.chatEnabledLiveData.postValue(!studentEvent.isAllowed)
                    mChatManager.chatEnabledFlag.set(!studentEvent.isAllowed)
                    val msg = if (studentEvent.isAllowed.not()) {
                        ValmeraApplication.context.getString(R.string.chat_disabled)
                    } else {
                        ValmeraApplication.context.getString(R.string.chat_enabled)
                    }
                    val isChatAllowed: Boolean = studentEvent.isAllowed
                    mChatManager.addChatMessage(
                        Messages(
                            "",
                            msg,
                            time,
                            98,
                            "",
                            isChatAllowed
                        )
                    )

                }
            }
        }
    }

    private val onSessionDetails = Emitter.Listener { args ->
        val mChatManager = this
        val sessionDetails = mChatManager.gson.fromJson(args[0].toString(), SessionDetails::class.java)
        // Details for other sessions are ignored; a match replaces streamKey.
        if (sessionDetails.sessionId == mChatManager.sessionID) {
            mChatManager.streamKey = sessionDetails.streamKey
            mChatManager.eventBus.post(
                SessionDetailsEvent(sessionDetails)
            )
        }

    }

    private val onPollCreated = Emitter.Listener { args ->
        val mChatManager = this
        // Any poll_created event is forwarded without a session check.
        val data = Gson().fromJson(args[0].toString(), HMSMetaData::class.java)
        mChatManager.eventBus.post(
            PollCreatedEvent(data.poll)
        )
    }

    private val onPollResults = Emitter.Listener { args ->
        val mChatManager = this
        mChatManager.eventBus.post(
            PollResultsEvent(args[0].toString())
        )
    }

    private val onChatMessages = Emitter.Listener { args ->
        val mChatManager = this
        val messagesList = args[0].toString()
        // The payload must be a JSON array; otherwise the JSONArray constructor throws
        // JSONException out of the listener.
        val jsonArray = JSONArray(messagesList)

        for (i in 0 until jsonArray.length()) {
            val messageObject = jsonArray.getJSONObject(i)
            val newMessage = mChatManager.gson.fromJson(messageObject.toString(), SendNewMessage::class.java)

            // Entries of other sessions are skipped; other users' messages become incoming entries
            // and this user's own become outgoing ones.
            if (newMessage.sessionId == mChatManager.sessionID && newMessage.user.id != mChatManager.userId) {
                val eventType: Int = LiveEventType.INCOMING_MESSAGE.ordinal
                mChatManager.addChatMessage(
                    Messages(
                        newMessage.user.name,
                        newMessage.message,
                        newMessage.sent_at,
                        eventType,
                        mChatManager.userId.toString(),
                        false,
                        newMessage.user.imageUrl
                    )
                )

                val unreadCount = mChatManager.getUnreadCountLiveData().value?.plus(1)
                if (unreadCount != null) {
                    mChatManager.updateUnreadCount(
                        unreadCount,
                        eventType,
                        newMessage.user.id.toString(),
                        false
                    )
                }
            }

            if (newMessage.sessionId == mChatManager.sessionID && newMessage.user.id == mChatManager.userId) {
                val eventType: Int = LiveEventType.OUTGOING_MESSAGE.ordinal

                mChatManager.addChatMessage(
                    Messages(
                        newMessage.user.name,
                        newMessage.message,
                        newMessage.sent_at,
                        eventType,
                        mChatManager.userId.toString(),
                        false,
                        newMessage.user.imageUrl
                    )
                )

                val unreadCount = mChatManager.getUnreadCountLiveData().value?.plus(1)
                if (unreadCount != null) {
                    mChatManager.updateUnreadCount(
                        unreadCount,
                        eventType,
                        newMessage.user.id.toString(),
                        false
                    )
                }
            }

        }

    }

    private val onSessionStudents = Emitter.Listener { args ->
        var jsonObject: JSONObject
        val mChatManager = this
        val messagesList = args[0].toString()
        val jsonArray = JSONArray(messagesList)
        if (mChatManager.isTutor) {
            for (i in 0 until jsonArray.length()) {
                jsonObject = jsonArray.getJSONObject(i)
                val userId = jsonObject.getString("userId")
                val studentName = jsonObject.getString("name")
                val parentSessionId = jsonObject.getString("sessionId")
                // Only other users of this session go into studentIds, but a tutor builds a
                // participant for every roster entry; userId.toInt throws for a non-numeric id.
                if (parentSessionId == mChatManager.sessionID && userId != mChatManager.userId.toString()) {
                    mChatManager.studentIds.add(userId)
                }
                AppLogger.d( "LiveSessionActivity ChatManager", "creating participant: ")
                val participant = HMSRoomParticipants(
                    studentName,
                    "",
                    R.drawable.fake_user_icon,
                    true,
                    false,
                    LiveEventType.REJECTED.ordinal,
                    1,
                    userId.toInt(),
                    "",
                    false,
                    null,
                    null
                )

                val participantIndex: Int =
                    mChatManager.roomParticipants.indexOfFirst { it.uniqueID.toString() == userId }
                // An existing entry with the same uniqueID is removed and the new one appended, so
                // a repeated roster moves those participants to the end of the list.
                if (participantIndex != -1) {
                    mChatManager.roomParticipants.removeAt(participantIndex)
                }
                mChatManager.roomParticipants.add(participant)
                // Events and counts are posted once per roster entry, not once per roster.
                mChatManager.eventBus.post(
                    ParticipantsUpdatedEvent(0, mChatManager.roomParticipants.size)
                )
                mChatManager.removePendingHandRaise("0")
                mChatManager.participantCount.postValue(mChatManager.roomParticipants.size)
                mChatManager.updateRoomSize(mChatManager.roomParticipants.size)
            }
        } else {
            // Students add only other users of this session; the set ignores repeats, so a resent
            // roster does not grow the count.
            for (i in 0 until jsonArray.length()) {
                jsonObject = jsonArray.getJSONObject(i)
                val userId = jsonObject.getString("userId")
                val parentSessionId = jsonObject.getString("sessionId")

                if (parentSessionId == mChatManager.sessionID && userId != mChatManager.userId.toString()) {
                    mChatManager.studentIds.add(userId)
                }

                mChatManager.eventBus.post(
                    ParticipantsUpdatedEvent(0, mChatManager.studentIds.size)
                )
                mChatManager.removePendingHandRaise("0")
                mChatManager.participantCount.postValue(mChatManager.studentIds.size)
                mChatManager.updateRoomSize(mChatManager.studentIds.size)
            }
        }
    }

    private fun emitStudentEvent(connectionID: String, isAllowed: Boolean, eventStatus: Int) {
        val mChatManager = this
        // Sent as type 102 to connectionID; the status travels as text in the event field, e.g. 96
        // becomes "96", which the receiving onStudentEvents reads back with toInt.
        val studentEvents = Events(
            mChatManager.userId.toString(),
            mChatManager.sessionID,
            eventStatus.toString(),
            102,
            isAllowed,
            mChatManager.userType,
            mChatManager.userName,
            connectionID
        )
        val jsonString = mChatManager.gson.toJson(studentEvents)
        mChatManager.mSocket.emit("student_events", JSONObject(jsonString))
    }

    fun disconnect() {
        // Pending pings are removed first so the ping task stops posting itself.
        handler?.removeCallbacksAndMessages(null)
        if (::mSocket.isInitialized) {
            mSocket.disconnect()
            mSocket.off("connect", onConnect)
            mSocket.off("connect_error", onConnectError)
            mSocket.off("update_chat", onUpdateChat)
            if (!isTutor) {
                mSocket.off("class_started", onClassStarted)
                mSocket.off("class_ended", onClassEnded)
                mSocket.off("poll_created", onPollCreated)
                mSocket.off("poll_results", onPollResults)
            }
            mSocket.off("student_joined", onStudentJoined)
            mSocket.off("session_students", onSessionStudents)
            mSocket.off("chat_msgs", onChatMessages)
            mSocket.off("session_details", onSessionDetails)
            mSocket.off("student_events", onStudentEvents)
        }
        // Unless setRetainInstance(true) was called, the shared instance is dropped, so the next
        // getInstance returns a new manager with empty lists and counters.
        if (!retainInstance) instance = null
    }

    fun getEventBus() = eventBus


    fun emitStudentChatEnabled(isEnabled: Boolean) {
        // Status value 1 or 0 with a fresh UUID and the session id; the ack's first argument is
        // only logged. The audio and video emits below use the same shape.
        val jsonString = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isEnabled) 1 else 0,
                UUID.randomUUID().toString(),
                sessionID
            )
        )
        mSocket.emit(
            "isStudentChatEnabled",
            JSONObject(jsonString),
            Ack { args -> AppLogger.d("LiveSessionActivity ChatManager", args[0].toString()) }
        )
    }

    fun emitEndClass() {
        // Needs streamKey from a class_started or session_details event; before either arrives the
        // lateinit read throws.
        val message = EndClass(sessionID, streamKey)
        val jsonString = gson.toJson(message)
        mSocket.emit("end_class", JSONObject(jsonString))
    }

    fun emitEndLiveConversation(isEnabled: Boolean) {
        val jsonString = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isEnabled) 1 else 0,
                UUID.randomUUID().toString(),
                sessionID
            )
        )
        // The only emit method here that checks for the socket; without one it sends nothing.
        if (::mSocket.isInitialized) {
            mSocket.emit(
                "endLiveConversation",
                JSONObject(jsonString),
                Ack { args -> AppLogger.d("LiveSessionActivity ChatManager", args[0].toString()) }
            )
        }
    }

    fun emitTutorAudioEnabled(isEnabled: Boolean) {
        val jsonString = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isEnabled) 1 else 0,
                UUID.randomUUID().toString(),
                sessionID
            )
        )
        mSocket.emit(
            "isTutorAudioEnabled",
            JSONObject(jsonString),
            Ack { args -> AppLogger.d("LiveSessionActivity ChatManager", args[0].toString()) }
        )
    }
    fun emitTutorVideoEnabled(isEnabled: Boolean) {
        val jsonString = gson.toJson(
            LiveSessionSocketCommonMessage(
                if (isEnabled) 1 else 0,
                UUID.randomUUID().toString(),
                sessionID
            )
        )
        mSocket.emit(
            "isTutorVideoEnabled",
            JSONObject(jsonString),
            Ack { args -> AppLogger.d("LiveSessionActivity ChatManager", args[0].toString()) }
        )
    }
    fun emitStudentDisconnected() {
        // Type 155 with "DISCONNECTED" and this client's connection id; other clients treat it as
        // this user leaving.
        val studentEvents = Events(
            userId.toString(),
            sessionID,
            "DISCONNECTED",
            155,
            false,
            userType,
            userName,
            localConnectionId
        )
        val jsonString = gson.toJson(studentEvents)
        mSocket.emit("student_events", JSONObject(jsonString))
    }

    fun getChatMessageEnabledLiveData(): LiveData<Boolean> {
        return chatEnabledLiveData
    }

    fun getChatMessageStatusLiveData(): LiveData<Boolean> {
        return chatStatusLiveData
    }

    fun getChatUpdatedLiveData(): LiveData<Boolean> {
        return chatUpdated
    }

    fun getUnreadCountLiveData(): LiveData<Int> {
        return unreadMessageCount
    }

    fun getParticipantCountLiveData(): LiveData<Int> {
        return participantCount
    }

    fun getLastRemovedChatIndex(): Int {
        return lastRemovedChatIndex
    }

    fun getHandler(): Handler? {
        return handler
    }

    fun setRetainInstance(retain: Boolean) {
        retainInstance = retain
    }

    fun getChatList(): ArrayList<Messages> {
        // Returns the live list, not a copy.
        return chatMessages
    }

    fun addChatMessage(message: Messages) {
        // Outside HMS sessions each addition also goes through updateUnreadCount as an incoming
        // message with the entry's connectionID; entries whose connectionID is this user's id, as
        // the incoming handlers build them, post nothing there.
        chatMessages.add(message)
        chatUpdated.postValue(true)
        if (!isHmsSession) {
            val unreadCount = getUnreadCountLiveData().value?.plus(1)
            if (unreadCount != null) {
                updateUnreadCount(
                    unreadCount,
                    LiveEventType.INCOMING_MESSAGE.ordinal,
                    message.connectionID,
                    false
                )
            }
        }
    }

    /**
     * Builds, but does not send, the JSON for a new message stamped with the current time and this
     * client's connection id.
     */
    fun buildSendMessageJson(message: String, isAllowed: Boolean): String {
        val time = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
        val newMessageEvent = SendNewMessage(
            userId.toString(),
            sessionID,
            message,
            User(userId, userName, ""),
            time,
            localConnectionId,
            isAllowed
        )
        return gson.toJson(newMessageEvent)
    }

    fun notifyChatUpdated() {
        chatUpdated.postValue(true)
    }

    fun resetUnreadCount() {
        unreadMessageCount.postValue(0)
    }

    fun removePendingHandRaise(userID: String) {
        AppLogger.d( "LiveSessionActivity ChatManager", "class size: " + roomParticipants.size)
        var chatMessage: Messages
        // Only the first type 93 entry for userID is considered: it is removed if not yet allowed,
        // and the loop stops either way. chatUpdated false tells observers to read
        // lastRemovedChatIndex. Join handlers pass "0", which only matches entries whose
        // connection id is "0".
        for (i in 0 until getInstance().chatMessages.size) {
            chatMessage = chatMessages[i]
            if (chatMessage.connectionID == userID && chatMessage.messageType == 93) {
                if (!chatMessage.isAllowed) {
                    getInstance().chatMessages.removeAt(i)
                    lastRemovedChatIndex = i
                    chatUpdated.postValue(false)
                }
                break
            }
        }
    }

    fun updateParticipantCount() {
        participantCount.postValue(roomParticipants.size)
    }

    /**
     * Must run before initSocketConnection2 and any emit; it resets isReady but leaves chat,
     * participant and counter state from an earlier session in place.
     */
    fun configure(
        sessionID: String,
        userId: Int,
        orgId: String,
        istutor: Boolean,
        userType: Int,
        userName: String,
        batchName: String,
        token: String?,
        isHmsSession: Boolean
    ) {
        this.sessionID = sessionID
        this.userId = userId
        this.orgId = orgId
        this.isTutor = istutor
        this.userType = userType
        this.userName = userName
        this.batchName = batchName
        this.token = token
        this.isHmsSession = isHmsSession
        isReady = false
    }

    fun initSocketConnection2(isTutorAudioEnabled: Boolean, isTutorVideoEnabled: Boolean) {
        AppLogger.d( "LiveSessionActivity ChatManager", "initSocketConnection: ")
        // A random id in [1000000000000, 10000000000000), so always 13 digits, e.g. 4821093375611;
        // it tags this client's events and outgoing messages.
        localConnectionId =
            ThreadLocalRandom.current().nextLong(1000000000000, 10000000000000).toString()
        try {
            val serverPath: String? = UrlProvider.getChatSocketUrl()
            val opts = IO.Options()
            // forceNew gives this socket its own connection manager; the transport is websocket
            // only, on path "/live".
            opts.forceNew = true
            opts.transports = arrayOf("websocket")
            opts.path = "/live"

            // The query carries token, liveConversationId, isLiveChatEnabled=true and
            // transport=websocket; tutors also send their audio and video flags as "1" or "0".
            val serverUrlBuilder = Uri.parse(serverPath).buildUpon()
                .appendQueryParameter("token", token)
                .appendQueryParameter("liveConversationId", sessionID)
                .appendQueryParameter("isLiveChatEnabled", "true")
                .appendQueryParameter("transport", "websocket")
            if (isTutor) {
                serverUrlBuilder.appendQueryParameter(
                    "isTutorVideoEnabled", if (isTutorVideoEnabled) "1" else "0"
                )
                serverUrlBuilder.appendQueryParameter(
                    "isTutorAudioEnabled", if (isTutorAudioEnabled) "1" else "0"
                )
            }

            mSocket = IO.socket(serverUrlBuilder.build().toString(), opts)
        } catch (e: Exception) {
            // A failure here is logged and reported through eventLogger as "try_catch"; execution
            // continues to listener registration.
            AppLogger.e("LiveSessionActivity ChatManager", "ERROR: initSocketConnection: Failed to connect")
            val bundle = Bundle()
            bundle.putString(
                "liveSessionID",
                sessionID
            )
            bundle.putString(
                "methodName",
                "initSocketConnection()"
            )
            bundle.putString(
                "userType",
                userType.toString()
            )
            e.printStackTrace()
            bundle.putString("error", e.toString())
            LiveSessionViewModel.eventLogger?.invoke(
                "try_catch",
                bundle
            )
        }

        // Tutors register connect, details, message, end and shared session listeners. The tutor, audio,
        // video and chat status updates are only for students.
        if (isTutor) {
            registerTutorListeners()
        } else {
            registerStudentListeners()
        }
        // connect is called after registration so the connect event reaches onConnect.
        mSocket.connect()
    }

    fun updateRoomSize(size: Int) {
        roomSizeData.postValue(size)
    }

    private fun registerStudentListeners() {
        // Students also get the status-update, class start/end and poll listeners that the tutor
        // set leaves out.
        mSocket.on("connect", onConnect)
        mSocket.on("liveConversationDetails", onLiveConversationDetails)
        mSocket.on("message", onMessage)
        mSocket.on("isTutorVideoEnabled", onTutorVideoStatusUpdate)
        mSocket.on("isTutorAudioEnabled", onTutorAudioStatusUpdate)
        mSocket.on("isStudentChatEnabled", onTutorChatStatusUpdate)
        mSocket.on("endLiveConversation", onTutorEndLiveSession)
        mSocket.on("class_started", onClassStarted)
        mSocket.on("class_ended", onClassEnded)
        mSocket.on("poll_created", onPollCreated)
        mSocket.on("poll_results", onPollResults)
        mSocket.on("student_joined", onStudentJoined)
        mSocket.on("session_students", onSessionStudents)
        mSocket.on("chat_msgs", onChatMessages)
        mSocket.on("student_events", onStudentEvents)
    }

    private fun registerTutorListeners() {
        mSocket.on("connect", onConnect)
        mSocket.on("liveConversationDetails", onLiveConversationDetails)
        mSocket.on("message", onMessage)
        mSocket.on("endLiveConversation", onTutorEndLiveSession)
        mSocket.on("student_joined", onStudentJoined)
        mSocket.on("session_students", onSessionStudents)
        mSocket.on("chat_msgs", onChatMessages)
        mSocket.on("student_events", onStudentEvents)
    }

    fun applyAudioStatus(audioEnabled: Int) {
        // A value of 1, the tutor's audio on as emitTutorAudioEnabled sends it, maps to the enabled
        // event and anything else to the disabled event.
        if (audioEnabled != 1) {
            eventBus.post(
                AudioDisabledEvent()
            )
        } else {
            eventBus.post(
                AudioEnabledEvent()
            )
        }
    }

    fun applyVideoStatus(videoEnabled: Int) {
        // Fed by isTutorVideoEnabled events and the liveConversationDetails payload.
        if (videoEnabled == 1) {
            eventBus.post(
                VideoDisabledEvent()
            )
        } else {
            eventBus.post(
                TutorVideoDisabledEvent()
            )
        }
    }

    fun applyChatStatus(studentChatEnabled: Int) {
        // 1 means allowed; any other value means not allowed.
        if (studentChatEnabled == 1) {
            applyChatEnabled(true)
        } else {
            applyChatEnabled(false)
        }
    }

    fun applyChatEnabled(isAllowed: Boolean) {
        // chatEnabledLiveData and chatEnabledFlag take the inverse, true when chat is off, while
        // chatStatusLiveData takes isAllowed directly.
        chatEnabledLiveData.postValue(!isAllowed)
        chatEnabledFlag.set(!isAllowed)
        val statusMessage = if (isAllowed.not()) {
            ValmeraApplication.context.getString(R.string.chat_disabled)
        } else {
            ValmeraApplication.context.getString(R.string.chat_enabled)
        }

        val chatMsg = Messages(
            "",
            statusMessage,
            "",
            98,
            "",
            isAllowed
        )
        chatStatusLiveData.postValue(isAllowed)

    }

    fun updateUnreadCount(count: Int, type: Int, id: String?, isAllowed: Boolean) {
        // Raise-hand updates (type 93): the first participant with that connection id gets
        // isHandRaiseRequested = isAllowed and status REJECTED, and the room size is posted.
        if (type == 93) {
            var participant = 0
            while (participant < roomParticipants.size) {
                if (roomParticipants[participant].connectionID == id) {
                    roomParticipants[participant].isHandRaiseRequested = isAllowed
                    roomParticipants[participant].requestStatus = LiveEventType.REJECTED.ordinal
                    break
                }
                participant++
            }

            // The room size is posted as the participant count.
            participantCount.postValue(roomParticipants.size)
            // A denied request removes that connection's pending type 93 entries and lowers the
            // current counter by one, e.g. 4 → 3; an allowed one posts the given count, normally
            // current + 1. The counter starts at 0, so it holds a value to subtract from.
            if (!isAllowed) {
                var i = 0
                while (i < chatMessages.size) {
                    val chatMessage = chatMessages[i]
                    if (chatMessage.connectionID == id && chatMessage.messageType == 93 && !chatMessage.isAllowed) {
                        chatMessages.removeAt(i)
                        lastRemovedChatIndex = i
                        chatUpdated.postValue(false)
                    }
                    i++
                }
                unreadMessageCount.postValue(getUnreadCountLiveData().value?.minus(1)!!)
            } else {
                //Sets the unread count for latest hand raise event
                unreadMessageCount.postValue(count)
            }
        } else if (type == LiveEventType.INCOMING_MESSAGE.ordinal && id != userId.toString()) {
            // Incoming messages post the count only when id differs from this user's id string;
            // other types are ignored.
            unreadMessageCount.postValue(count)
        }
    }

    fun sendChatMessage(message: String) {
        val time = DateUtils3.formatMillis(Date().time, DateUtils3.timeFormat) ?: ""
        // Sender type 3 for tutors and 1 for students, the value onMessage checks to set the
        // mentor flag.
        val messageDetails =
            if (isTutor)
                EmitMessageDetails(3, message)
            else
                EmitMessageDetails(1, message)
        val messageObject = LiveSessionSocketEmitMessage(
            sessionID,
            messageDetails,
            UUID.randomUUID().toString(),
            "add",
            true
        )
        val jsonString = gson.toJson(messageObject)
        mSocket.emit(
            "message",
            JSONObject(jsonString),
            Ack { args -> AppLogger.d("LiveSessionActivity ChatManager", args[0].toString()) }
        )

        // The local entry is added right after the emit, without waiting for the ack.
        addChatMessage(
            Messages(
                userName,
                message,
                time,
                LiveEventType.OUTGOING_MESSAGE.ordinal,
                localConnectionId,
                false
            )
        )
    }

    fun acceptHandRaise(userID: String) {
        isHandRaiseAccepted = true
        // Emits type 102 to that connection with isAllowed false and status 100 before changing
        // local state.
        emitStudentEvent(userID, false, 100)
        // Only the first participant with that connection id is unmuted and marked accepted.
        for (i in roomParticipants.indices) {
            if (roomParticipants[i].connectionID == userID) {
                roomParticipants[i].isMuted = false
                roomParticipants[i].requestStatus = LiveEventType.ACCEPTED.ordinal
                break
            }

        }
        for (i in chatMessages.indices) {
            val chatMessage = chatMessages[i]
            // Every raise-hand entry of that connection becomes allowed, so later removals by
            // removePendingHandRaise or updateUnreadCount skip it.
            if (chatMessage.connectionID == userID && chatMessage.messageType == 93) {
                chatMessage.isAllowed = true
                // Put the updated message back at the same position so observers pick up the change
                chatMessages.removeAt(i)
                chatMessages.add(i, chatMessage)
                chatUpdated.postValue(true)
            }
        }
    }


    fun rejectHandRaise(userID: String, eventStatus: Int) {
        // Status 96, which receivers turn into a MutedEvent, removes the first pending raise-hand
        // entry; any other status clears isHandRaiseAccepted instead.
        if (eventStatus == 96) {
            for (j in chatMessages.indices) {
                val chatMessage = chatMessages[j]
                if (chatMessage.connectionID == userID && chatMessage.messageType == 93 && !chatMessage.isAllowed) {
                    chatMessages.removeAt(j)
                    lastRemovedChatIndex = j
                    chatUpdated.postValue(false)
                    break
                }
            }
        } else {
            isHandRaiseAccepted = false
        }

        // The participant is muted and its request reset whatever the status.
        for (i in roomParticipants.indices) {
            if (roomParticipants[i].connectionID == userID) {
                roomParticipants[i].isMuted = true
                roomParticipants[i].isHandRaiseRequested = false
                roomParticipants[i].requestStatus = LiveEventType.REJECTED.ordinal
                break
            }
        }

        eventBus.post(
            StudentMutedEvent()
        )

        // Emits type 102 with isAllowed true and the status.
        emitStudentEvent(userID, true, eventStatus)
    }

    fun participantJoinedSession(
        participantJoined: JoinSession,
        session: HMSPeer?
    ) {
        AppLogger.d( "LiveSessionActivity ChatManager", "participantJoinedSession: ")
        if (isTutor) {
            AppLogger.d( "LiveSessionActivity ChatManager", "participantJoinedSession: isTutor = true")
            // The joiner's role: 0 for a tutor, 1 otherwise; this local userType shadows the field
            // for the rest of the branch.
            val userType = if (participantJoined.isTutor.not()) {
                1
            } else {
                0
            }
            AppLogger.d( "LiveSessionActivity ChatManager", "participantJoinedSession: userType: " + userType)
            // Non-HMS sessions keep the uid in hmsUniqueID and match on it; HMS sessions leave it
            // empty and match on uniqueID, which is the uid as an Int, or this user's id when the
            // uid is not numeric.
            val hmsItemId = if (isHmsSession) "" else participantJoined.uid

            AppLogger.d( "LiveSessionActivity ChatManager", "participantJoinedSession: creating participant")
            val participant = HMSRoomParticipants(
                participantJoined.name,
                participantJoined.connectionID,
                R.drawable.fake_user_icon,
                true,
                false,
                LiveEventType.REJECTED.ordinal,
                userType,
                participantJoined.uid.toIntOrNull() ?: userId,
                hmsItemId,
                false,
                session,
                Gson().fromJson(
                    session?.metadata,
                    HmsStudentMetaData::class.java
                ),
                participantJoined.imageUrl
            )
            val participantIndex =
                if (isHmsSession) roomParticipants.indexOfFirst {
                    it.uniqueID.toString()
                        .equals(participantJoined.uid, true)
                } else {
                    roomParticipants.indexOfFirst { it.hmsUniqueID.equals(participantJoined.uid) }
                }
            // An existing non-HMS entry is overwritten and then its slot removed, so the new
            // participant is appended at the end; a tutor found again gets
            // countDuplicateTutorSpecific 2, a first-time tutor 1.
            if (isHmsSession.not()) {
                if (participantIndex != -1) {
                    if (participant.userType == 0) {
                        participant.countDuplicateTutorSpecific = 2
                    }
                    roomParticipants[participantIndex] = participant
                    roomParticipants.removeAt(participantIndex)
                } else {
                    if (participant.userType == 0) participant.countDuplicateTutorSpecific =
                        1
                }
            } else {
                if (participantIndex != -1) {
                    roomParticipants.removeAt(participantIndex)
                }
            }
            roomParticipants.add(participant)
            // A tutor join in a non-HMS session swaps the last entry with index 0: [A, B] plus
            // tutor T becomes [A, B, T] and then [T, B, A].
            if (isHmsSession.not()) {
                if (userType == 0 && roomParticipants.isNotEmpty()) {
                    Collections.swap(roomParticipants, 0, roomParticipants.size - 1)
                }
            }
            eventBus.post(
                ParticipantsUpdatedEvent(0, roomParticipants.size)
            )
            // Removes a pending raise-hand entry whose connection id is "0"; the joiner's entries
            // are not touched.
            removePendingHandRaise("0")
            participantCount.postValue(roomParticipants.size)
            updateRoomSize(roomParticipants.size)

        } else {
            // Students track only ids: a repeated uid leaves the set size, and so the posted
            // count, unchanged.
            studentIds.add(participantJoined.uid)
            studentCount++
            eventBus.post(
                ParticipantsUpdatedEvent(0, studentIds.size)
            )
            removePendingHandRaise("0")
            participantCount.postValue(studentIds.size)
            updateRoomSize(studentIds.size)
        }

    }

    fun submitPoll(pollSubmissionData: SubmitPollData) {
        // Sent without an ack callback.
        mSocket.emit(
            "poll_submitted",
            JSONObject(gson.toJson(pollSubmissionData))
        )
    }

    fun getLocalConnectionId(): String {
        return localConnectionId
    }

    fun getRoomParticipants(): CopyOnWriteArrayList<HMSRoomParticipants> {
        return roomParticipants
    }


    fun emitParticipantEvent(isAllowed: Boolean, eventType: Int, participantMessage: String) {
        // Uses the caller's event type and this client's own connection id, unlike
        // emitStudentEvent, which targets another connection with type 102.
        val studentEvent = Events(
            userId.toString(),
            sessionID,
            participantMessage,
            eventType,
            isAllowed,
            userType,
            userName,
            localConnectionId
        )
        val jsonString = gson.toJson(studentEvent)
        mSocket.emit("student_events", JSONObject(jsonString))
    }


    /**
     * Runnable for pinging the server
     */
    inner class SocketPingTask(private val interval: Long) :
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
