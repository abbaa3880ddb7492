package events

/**
 * The live session ended. Posted on the live session's event bus.
 */
class SessionEndEvent
