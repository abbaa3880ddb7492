package live.chat2

class LiveChatManager {
    /**
     * Runnable for pinging the server
     */
    inner class SocketPingTask(private val interval: Long) :
        Runnable {
        override fun run() {
            mSocket.emit("ping", "Pong")

            // Reschedules itself on the same handler, so the ping repeats every interval until the
            // task is removed from the handler.
            handler?.postDelayed(this, interval)
        }

    }

}
