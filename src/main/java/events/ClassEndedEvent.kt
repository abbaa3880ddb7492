package events

/**
 * The live class ended. Posted on the live session's event bus.
 */
class ClassEndedEvent : LiveEvent()
