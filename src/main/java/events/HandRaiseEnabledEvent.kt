package events

/**
 * The tutor allowed hand raising. Posted on the live session's event bus.
 */
class HandRaiseEnabledEvent : LiveEvent()
