package events

/**
 * The tutor rejected the student's raised hand. Posted on the live session's event bus.
 */
class HandRaiseRejectedEvent : LiveEvent()
