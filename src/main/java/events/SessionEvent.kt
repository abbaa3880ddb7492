package events

/**
 * A tick of the session timer with the time elapsed so far, as shown.
 */
class SessionEvent(val elapsedTime: String)
