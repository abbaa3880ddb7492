/*
 * Holds one Socket.IO connection to the chat server, turns incoming JSON events into typed objects
 * posted on the app's SocketEventRxBus, and builds the JSON payloads for outgoing chat actions.
 * connect() must run first: it builds the query string, swaps in a fresh socket and registers
 * every handler before opening it. The connected flag, flipped by the socket's connect and
 * disconnect events and by disconnect(), decides whether emitTyping, emitMessageAction and
 * emitGlobalEvent send anything, while emitMessage and emitTogglePinChat emit whenever a socket
 * exists. Each incoming handler reads only the first argument, and a parse failure is logged and
 * the event dropped.
 */
package app.socket

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.config.UrlProvider
import app.constants.ErrorLogger
import app.data.DelegatingApiService
import app.payment.di.isNotEmpty
import app.payment.di.isNotInvalid
import app.payment.di.isYes
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.chatV2.MessageV2
import co.valmera.app.data.model.chatV2.PinnedMessageDetails
import co.valmera.app.data.model.chatV2.events.ConversationSocketEvent
import co.valmera.app.data.model.chatV2.events.GlobalSocketEvent
import co.valmera.app.data.model.chatV2.events.MessageSocketEvent
import co.valmera.app.data.model.chatV2.events.OnlineOfflineSocketEvent
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import co.valmera.app.data.model.chatV2.events.TogglePinChatSocketEvent
import co.valmera.app.data.model.chatV2.events.TypingSocketEvent
import co.valmera.app.data.network.NetworkSingleton
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * One instance per AppComponent graph, so all callers share the same socket and connected flag.
 */
@Singleton
class SocketManager @Inject constructor(applicationContext: Context, val dataManager: DelegatingApiService) {

    /**
     * Null until the first connect(); every use goes through ?., so emits before that do nothing.
     */
    private var socket: Socket? = null

    private var eventBus: SocketEventRxBus? = null

    /**
     * Set true only by the socket's connect event, false by its disconnect event or by
     * disconnect(); it also stops connect() from opening a second socket.
     */
    private var connected = false

    private var listener: ConnectionListener? = null

    init {
        // The cast throws ClassCastException unless the injected Context is ValmeraApplication;
        // the bus is read once here and kept.
        eventBus = (applicationContext as ValmeraApplication).getSocketEventRxBus()
    }

    /**
     * Parses the first argument as a MessageSocketEvent and posts it on the bus; empty args or a
     * null first argument are ignored, and malformed JSON is logged through ErrorLogger and
     * dropped.
     */
    private fun onMessageEvent(manager: SocketManager, args: Array<Any?>) {
        if (args.isEmpty())
            return

        val arg = args[0] ?: return

        try {
            Log.d("SOCKET MANAGER", "Message: $arg")

            val event =
                Gson().fromJson(arg.toString(), MessageSocketEvent::class.java)

            manager.eventBus?.send(event)

        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
    }

    /**
     * Same pattern as onMessageEvent, producing a TypingSocketEvent.
     */
    private fun onTypingEvent(manager: SocketManager, args: Array<Any?>) {
        if (args.isEmpty())
            return

        val arg = args[0] ?: return

        try {
            Log.d("SOCKET MANAGER", "Typing: $arg")

            val event =
                Gson().fromJson(arg.toString(), TypingSocketEvent::class.java)

            manager.eventBus?.send(event)

        } catch (ex: Exception) {
            ErrorLogger.w(ex)
        }
    }

    /**
     * Sends e.g. {"type":"read","_conversationId":"c1","_messageId":"m1"} for type "read"; while
     * not connected the action is dropped, not queued.
     */
    fun emitMessageAction(conversationId: String, messageId: String, type: String) {
        val message = JSONObject()
        message.put("type", type)
        message.put("_conversationId", conversationId)
        message.put("_messageId", messageId)

        if (connected) {
            Log.d("SOCKET MANAGER", "Emitting $type event")

            socket?.emit("message", message)
        }
    }

    fun emitTyping(conversationId: String, userName: String) {
        val message = JSONObject()
        message.put("_conversationId", conversationId)
        message.put("userName", userName)

        if (connected) {
            Log.d("SOCKET MANAGER", "Emitting typing event")

            socket?.emit("typing", message)
        }
    }

    /**
     * Both branches disconnect the socket; only the connected branch clears the flag here, and the
     * socket's disconnect event clears it as well.
     */
    fun disconnect() {
        if (!connected) {
            socket?.disconnect()
            return
        }
        connected = false
        socket?.disconnect()
    }

    fun connect(token: String?, websocketFlag: Int) {

        // TextUtils.isEmpty is true for both null and "", so either stops the connection attempt.
        if (TextUtils.isEmpty(token)) {
            Log.d("SOCKET MANAGER", "Token is empty")
            return
        }

        // A call with a different token while connected is ignored; disconnect() must run first to
        // reconnect with new credentials.
        if (connected) return

        val options = IO.Options()

        // For token "abc" this gives "token=abc&User-Agent=Mobile-Android".
        options.query = "token=$token&User-Agent=Mobile-Android"

        // Only when isNotInvalid holds for both values are tutorId and userId appended, taken from
        // appVersionCode and batchId as they stand.
        if (dataManager.appVersionCode.isNotInvalid() &&
            dataManager.batchId.isNotInvalid()
        ) {
            options.query =
                "${options.query}&tutorId=${dataManager.appVersionCode}&userId=${dataManager.batchId}"
        }



        // forceNew makes IO.socket build a new Manager instead of reusing one cached for the same
        // URL, so the new query string takes effect.
        options.forceNew = true

        // When isYes holds the client opens a websocket directly; otherwise the library's default
        // transports apply.
        if (websocketFlag.isYes())
            options.transports = arrayOf("websocket")

        // Drop the listeners of any previous socket before replacing it
        socket?.off()
        socket?.disconnect()
        // The new socket replaces the old one after disconnecting it.
        socket = IO.socket(tokenUrl, options)

        // listener is notified only when it is non-null, after connected is set so emits made from
        // onConnected go through.
        socket?.on("connect") {
            connected = true
            listener?.onConnected()
        }

        socket?.on("disconnect") {
            connected = false
        }

        // Same parse-and-post pattern as the other handlers, producing an
        // OnlineOfflineSocketEvent.
        socket?.on("online") { args ->
            if (args.isEmpty())
                return@on

            val arg = args[0] ?: return@on

            try {
                Log.d("SOCKET MANAGER", "Online Event: $arg")

                val event =
                    Gson().fromJson(
                        arg.toString(),
                        OnlineOfflineSocketEvent::class.java
                    )

                eventBus?.send(event)

            } catch (ex: Exception) {
                ErrorLogger.w(ex)
            }
        }


        // Inside these lambdas this is the SocketManager, so each handler posts to this instance's
        // bus.
        socket?.on("message") { args -> onMessageEvent(this, args) }
        socket?.on("typing") { args -> onTypingEvent(this, args) }
        socket?.on("conversation") { args -> onConversationEvent(this, args) }
        socket?.on("togglePinChat") { args -> onTogglePinChatEvent(this, args) }
        socket?.on("global") { args -> onGlobalEvent(this, args) }



        socket?.on("connect_error") { args -> onConnectError(args) }

        // All handlers are registered before opening, so no early event arrives unhandled.
        socket?.connect()

    }
    /**
     * Builds an "add" payload keyed by the message's identifier key and emits it with an
     * acknowledgement; unlike emitTyping it does not check connected.
     */
    fun emitMessage(
        message: MessageV2,
        acknowledgement: AcknowledgementCallback
    ) {
        val payload = JSONObject()
        payload.put("type", "add")
        payload.put("_conversationId", message.conversationId)
        payload.put("mik", message.messageIdentifierKey)

        val messageDetails = JSONObject()
        messageDetails.put("type", message.messageType)

        if (!TextUtils.isEmpty(message.messageText)) {
            messageDetails.put("message", message.messageText)
        }

        // Attachment messages also carry the attachment URL and type
        if (message.messageType == 2) {
            messageDetails.put("attachmentUrl", message.messageAttachmentUrl)

            // replace strips every dot, so ".pdf" becomes "pdf".
            messageDetails.put(
                "attachmentType",
                message.messageAttachmentType?.replace(".", "")
            )
        }

        // parent is always sent; org.json's put with a null value removes the key, so with no
        // parentMessageDetails it is an empty object.
        val parent = JSONObject()
        val details = message.parentMessageDetails
        parent.put("_messageId", details?._messageId)
        parent.put("messageText", details?.messageText)
        parent.put("senderUserId", details?.senderUserId)
        parent.put("senderUserName", details?.senderUserName)
        parent.put("messageAttachmentUrl", details?.messageAttachmentUrl)
        parent.put("imageUrl", details?.imageUrl)
        parent.put("title", details?.title)
        parent.put("description", details?.description)

        messageDetails.put("parentMessageDetails", parent)

        messageDetails.put("imageUrl",  message.imageUrl)
        messageDetails.put("title",  message.title)
        messageDetails.put("description",  message.description)

        payload.put("messageDetails", messageDetails)

        // The server's first ack argument is parsed as MessageSocketEvent and handed to the
        // callback; on empty, null or malformed acks the callback is never invoked.
        socket?.emit("message", payload, Ack { args ->
            if (args.isEmpty())
                return@Ack

            val arg = args[0] ?: return@Ack

            try {
                Log.d("SOCKET MANAGER", "Message: $arg")

                val event =
                    Gson().fromJson(arg.toString(), MessageSocketEvent::class.java)

                acknowledgement.onAcknowledged(event)

            } catch (e: Exception) {
                ErrorLogger.w(e)
            }
        })


    }

    /**
     * Builds a togglePinChat payload; the conversation id and the detail fields sent depend on the
     * arguments.
     */
    fun emitTogglePinChat(
        message: PinnedMessageDetails,
        type: String,
        conversationId: String,
        unpinUserId: Int?
    ) {
        val payload = JSONObject()
        payload.put("type", type)
        // A non-empty conversationId argument wins; otherwise the id stored on the pinned message
        // is used.
        if (isNotEmpty(conversationId))
            payload.put("_conversationId", conversationId)
        else
            payload.put("_conversationId", message._conversationId)

        // A null unpinUserId leaves the key out of the payload.
        payload.put("unpinUserId", unpinUserId)

        val pinnedMessageDetails = JSONObject()
        pinnedMessageDetails.put("_messageId", message._messageId)

        // Only "pin" carries the full message details; any other type sends just _messageId.
        if (type == "pin") {
            pinnedMessageDetails.put("messageText", message.messageText)
            pinnedMessageDetails.put("messageType", message.messageType)
            pinnedMessageDetails.put(
                "messageAttachmentType",
                message.messageAttachmentType?.replace(".", "")
            )
            pinnedMessageDetails.put("messageAttachmentUrl", message.messageAttachmentUrl)
            pinnedMessageDetails.put("messageTime", message.messageTime)
            pinnedMessageDetails.put("pinnedByUserId", message.pinnedByUserId.toString())
            pinnedMessageDetails.put("pinnedByUserName", message.pinnedByUserName)
            pinnedMessageDetails.put("title", message.title)
            pinnedMessageDetails.put("imageUrl", message.imageUrl)
            pinnedMessageDetails.put("description", message.description)
        }

        payload.put("pinnedMessageDetails", pinnedMessageDetails)

        // connected only gates the log line; the emit below runs either way.
        if (connected) {
            Log.d("SOCKET MANAGER", "TogglePinChatSocketEvent: $payload")
        }
        socket?.emit("togglePinChat", payload)
    }

    /**
     * Connection errors go only to standard output; they are not posted on the bus and do not
     * change connected.
     */
    private fun onConnectError(args: Array<Any?>) {
        if (args.isEmpty())
            return

        val arg = args[0] ?: return

        try {
            val message = arg.toString()
            println(message)
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
    }

    private fun onConversationEvent(manager: SocketManager, args: Array<Any?>) {
        if (args.isEmpty())
            return

        val arg = args[0] ?: return

        try {
            Log.d("SOCKET MANAGER", "Conversation: $arg")

            val event =
                Gson().fromJson(arg.toString(), ConversationSocketEvent::class.java)

            manager.eventBus?.send(event)
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
    }

    private fun onTogglePinChatEvent(manager: SocketManager, args: Array<Any?>) {
        if (args.isEmpty()) return

        val arg = args[0] ?: return

        try {
            Log.d("SOCKET MANAGER", "TogglePinChat: $arg")

            val event =
                Gson().fromJson(arg.toString(), TogglePinChatSocketEvent::class.java)

            manager.eventBus?.send(event)
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
    }

    /**
     * firstOrNull covers both empty args and a null first argument, and the JSON is parsed only
     * when a bus exists.
     */
    private fun onGlobalEvent(manager: SocketManager, args: Array<Any?>) {
        val arg = args.firstOrNull() ?: return

        try {
            Log.v("SOCKET MANAGER", "Global: $arg")

            manager.eventBus?.let {
                val event =
                    Gson().fromJson(arg.toString(), GlobalSocketEvent::class.java)

                it.send(event)
            }
        } catch (e: Exception) {
            ErrorLogger.w(e)
        }
    }

    /**
     * Sends the event's type and context under "global", only while connected.
     */
    fun emitGlobalEvent(globalSocketEvent: GlobalSocketEvent) {
        val message = JSONObject()
        message.put("type", globalSocketEvent.getType())
        message.put("context", globalSocketEvent.context)
        if (connected) {
            Log.d("SOCKET MANAGER", "Emitting $globalSocketEvent event")
            socket?.emit("global", message)
        }
    }

    /**
     * Callback for the socket's connect event, invoked through the listener field.
     */
    interface ConnectionListener {

        fun onConnected()
    }


    companion object {

        // Chat socket server URL, resolved at each connection (a run may point the app at another server)
        private val tokenUrl: String
            get() = NetworkSingleton.resolve(UrlProvider.getChatSocketUrl())
    }
}
