package events

/**
 * The base of every event posted on a live session's event bus.
 */
open class LiveEvent
