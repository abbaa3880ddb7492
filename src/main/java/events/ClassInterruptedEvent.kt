package events

/**
 * The live class stopped without being ended. Posted on the live session's event bus.
 */
class ClassInterruptedEvent : LiveEvent()
