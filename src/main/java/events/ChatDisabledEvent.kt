package events

/**
 * The tutor turned chat off. Posted on the live session's event bus.
 */
class ChatDisabledEvent : LiveEvent()
