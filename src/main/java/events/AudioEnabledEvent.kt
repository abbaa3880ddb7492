package events

/**
 * The tutor's audio was turned on. Posted on the live session's event bus.
 */
class AudioEnabledEvent : LiveEvent()
