package events

/**
 * A student was muted. Posted on the live session's event bus.
 */
class StudentMutedEvent
