package live.chat2

class LiveSessionChatManager {
    inner class ChatPingTask(private val interval: Long) :
        Runnable {
        override fun run() {
            mSocket.emit("ping", "Pong")
            // Reposts itself each run; stopping requires removing this runnable from the handler.
            handler?.postDelayed(this, interval)
        }
    }
}
