package events

/**
 * The tutor turned chat on. Posted on the live session's event bus.
 */
class ChatEnabledEvent : LiveEvent()
