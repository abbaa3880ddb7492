package events

/**
 * A socket error: its level, where it came from and the message. Posted on the live session's
 * event bus.
 */
class ErrorEvent(val level: String, val source: String, val message: String) : LiveEvent()
