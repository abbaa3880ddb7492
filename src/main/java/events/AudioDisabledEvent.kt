package events

/**
 * The tutor's audio was turned off. Posted on the live session's event bus.
 */
class AudioDisabledEvent : LiveEvent()
