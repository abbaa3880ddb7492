package events

/**
 * The tutor accepted the student's raised hand. Posted on the live session's event bus.
 */
class HandRaiseAcceptedEvent : LiveEvent()
