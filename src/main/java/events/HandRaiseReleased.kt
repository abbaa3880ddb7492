package events

/**
 * The student's raised hand was lowered. Posted on the live session's event bus.
 */
class HandRaiseReleased : LiveEvent()
